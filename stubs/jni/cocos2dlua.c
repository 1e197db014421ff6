/*
 * Stand-in for the cocos2d-x engine's native library libcocos2dlua.so, which this project does not
 * ship: it takes each Lua export registration from Exporter.nativeExportLua and reports it through
 * android.util.Log (tag "cocos2dlua"), as "class.method returnType". No Lua runtime is run.
 */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_org_velvemex_Exporter_nativeExportLua(JNIEnv *env, jclass clz,
        jstring className, jstring methodName, jstring retType)
{
    const char *c = (*env)->GetStringUTFChars(env, className, NULL);
    const char *m = (*env)->GetStringUTFChars(env, methodName, NULL);
    const char *r = (*env)->GetStringUTFChars(env, retType, NULL);
    char line[512];
    snprintf(line, sizeof line, "%s.%s %s", c, m, r);
    (*env)->ReleaseStringUTFChars(env, className, c);
    (*env)->ReleaseStringUTFChars(env, methodName, m);
    (*env)->ReleaseStringUTFChars(env, retType, r);

    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "cocos2dlua"),
            (*env)->NewStringUTF(env, line));
}
