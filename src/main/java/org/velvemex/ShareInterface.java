/*
 * Lua-exported entry points that pass share configuration and share requests, as JSON strings,
 * straight to ShareMob.
 */
package org.velvemex;

public class ShareInterface {
    @Exporter.ExportLua
    public static void setPlatforms(String jstr)
    {
        ShareMob.setPlatforms(jstr);
    }

    @Exporter.ExportLua
    public static void share(String jstr)
    {
        ShareMob.share(jstr);
    }
}
