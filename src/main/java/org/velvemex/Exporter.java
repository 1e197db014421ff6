/*
 * Registers selected static Java methods with native code so Lua scripts can call them. At
 * startup, initExportLua walks a fixed list of classes. For each annotated static method whose
 * return and parameter types fit the simple set that the bridge supports, it passes the class
 * name, method name and return type name to the native side. Methods that fail a check are logged
 * and skipped.
 */
package org.velvemex;

import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class Exporter {
    /**
     * Runtime retention is required; without it isAnnotationPresent would return false and no
     * method would be exported.
     */
    @Retention (RetentionPolicy.RUNTIME)
    public @interface ExportLua {}
    /**
     * Only the class name, method name and return type name cross to native code; parameter types
     * are not sent.
     */
    private static native void nativeExportLua(String className, String methodName, String retType);

    /**
     * Only the classes listed below are scanned; ShareMob is reached through ShareInterface.
     */
    public static void initExportLua()
    {
        // will catalog following classes exported.
        exportClassLua(tjMainActivity.class);
        // Order here only affects log order, since each class is scanned independently.
        exportClassLua(ShareInterface.class);
        exportClassLua(AnalyInterface.class);
        exportClassLua(WebWidget.class);
        exportClassLua(ShareUMeng.class);
    }

    /**
     * Any exception while scanning is swallowed, so the rest of that class is skipped without a
     * log, while later classes in initExportLua are still scanned.
     */
    static void exportClassLua(Class<?> clz)
    {
        String cName = clz.getName();

        Log.d(tjMainActivity.LOGTAG, String.format("Jexport class:%s", clz.getName()));

        try
        {
            // getDeclaredMethods includes package-private methods such as WebWidget.show, but not
            // inherited ones, so each class must declare its own exports.
            for(Method m : clz.getDeclaredMethods()) {
                if(!m.isAnnotationPresent(ExportLua.class)) {
                    continue;
                }
                if(!Modifier.isStatic(m.getModifiers())){
                    Log.d(tjMainActivity.LOGTAG, String.format("invalid no-static, method:%s\n", m.getName()));
                    continue;
                }

                Class<?> returnType = m.getReturnType();
                boolean validReturn = false;
                // Allowed return types are String, int, boolean and void; a method returning long,
                // for example, is logged and skipped.
                if (returnType.equals(String.class) || returnType.equals(int.class) || returnType.equals(boolean.class) || returnType.equals(void.class)) {
                    validReturn = true;
                }
                if(!validReturn) {
                    Log.d(tjMainActivity.LOGTAG, String.format("invalid return type:%s, method:%s\n", returnType.getName(), m.getName()));
                    continue;
                }
                boolean validParams = true;
                for(Class<?> paramType : m.getParameterTypes()) {
                    boolean validParam = false;
                    if (paramType.equals(String.class) || paramType.equals(int.class) || paramType.equals(boolean.class) || paramType.equals(void.class)) {
                        validParam = true;
                    }

                    // validParams stays false after the first bad parameter; the loop breaks so
                    // only that parameter is logged.
                    validParams = validParams && validParam;
                    if(!validParams) {
                        Log.d(tjMainActivity.LOGTAG, String.format("invalid param type:%s, method:%s\n", paramType.getName(), m.getName()));
                        break;
                    }
                }

                if(!validParams){
                    continue;
                }

                Log.d(tjMainActivity.LOGTAG, String.format("Jexport %s, %s", m.getName(), m.getReturnType().getName()));
                // Return type names arrive as getName gives them, for example "java.lang.String",
                // "int", "boolean" or "void".
                nativeExportLua(cName, m.getName(), m.getReturnType().getName());
            }
        }
        catch (Exception e)
        {
        }
    }
}
