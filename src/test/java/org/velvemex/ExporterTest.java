/*
 * Checks which methods Exporter.exportClassLua registers, by reading the lines the native library
 * logged under the cocos2dlua tag. Only annotated static methods whose parameter and return types
 * pass the exporter's filter should appear.
 */
package org.velvemex;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExporterTest {
    /**
     * Each annotated method after the first two breaks one rule: notStatic is an instance method,
     * badReturn returns long and badParam takes a double. notAnnotated has no annotation, so only
     * kept and keptVoid should be registered.
     */
    static class Fixture {
        @Exporter.ExportLua
        static String kept(String s, int i, boolean b) { return s; }

        @Exporter.ExportLua
        static void keptVoid() {}

        @Exporter.ExportLua
        void notStatic() {}

        @Exporter.ExportLua
        static long badReturn() { return 0; }

        @Exporter.ExportLua
        static void badParam(int i, double d) {}

        static void notAnnotated() {}
    }

    @Test
    public void onlyStaticMethodsOfLuaTypesAreRegistered() {
        Robolectric.buildActivity(tjMainActivity.class).setup();

        Exporter.exportClassLua(Fixture.class);

        // The class-name prefix drops the exports the activity logs during its own startup.
        // Sorting makes the order of getDeclaredMethods irrelevant.
        List<String> exported = TjMainActivityTest.logs("cocos2dlua").stream()
                .filter(s -> s.startsWith(Fixture.class.getName() + "."))
                .sorted().collect(Collectors.toList());
        assertEquals(List.of(Fixture.class.getName() + ".kept java.lang.String",
                Fixture.class.getName() + ".keptVoid void"), exported);
    }
}
