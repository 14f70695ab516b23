package et.android.library.helper.Json;

import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns flat maps into JSON object strings and back, for values saved in SharedPreferences.
 */
public class JsonHelper {

    public static String toString(Map<String, Object> map) {
        return new JSONObject(map).toString();
    }

    /**
     * Every value comes back as its string form. Text that is not a JSON object gives an empty
     * map.
     */
    public static Map<String, String> toMap(String jsonString) {
        Map<String, String> map = new HashMap<String, String>();
        try {
            // On a parse error the map stays empty, because getString cannot fail for a key that
            // exists.
            JSONObject object = new JSONObject(jsonString);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Numbers and booleans come back as their text. A nested object or array comes
                // back as its JSON text, and a JSON null as "null".
                map.put(key, object.getString(key));
            }
        } catch (JSONException e) {
            Log.e("JsonHelper", e.toString());
        }
        return map;
    }
}
