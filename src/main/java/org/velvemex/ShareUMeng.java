/*
 * Lua-exported share hooks that only parse their JSON input. setPlatforms reads the config and
 * looks up its "sharesdk" object. share posts the work to the main-thread handler, which logs the
 * title, image path, image URL and package name.
 */
package org.velvemex;

import android.util.Log;

import java.io.StringReader;

import javax.json.Json;
import javax.json.JsonObject;
import javax.json.JsonReader;

public class ShareUMeng   {
    @Exporter.ExportLua
    public static void setPlatforms(String jstr)
    {
        JsonReader jsonReader = Json.createReader(new StringReader(jstr));
        JsonObject object = jsonReader.readObject();
        jsonReader.close();

        // The lookup result is discarded, so a parse error is the only visible effect of this
        // method.
        object.getJsonObject("sharesdk");
    }

    @Exporter.ExportLua
    public static void share(final String jstr)
    {
        
        // Parsing happens inside the posted Runnable, so a missing key throws on the main thread,
        // not in the Lua caller.
        tjMainActivity.mtHandler.post(new Runnable() {
            @Override
            public void run() {
                JsonReader jr = Json.createReader(new StringReader(jstr));
                JsonObject ct = jr.readObject();
                jr.close();
                
                // Requires "title", "imagePath" and "imageUrl" as strings, or getString throws
                // before anything is logged.
                Log.d(tjMainActivity.LOGTAG, "share: "+ct.getString("title")+","+ct.getString("imagePath")+","+ct.getString("imageUrl"));
                Log.d(tjMainActivity.LOGTAG, "share package:"+tjMainActivity.getActivity().getPackageName());
            }
        });
    }

}
