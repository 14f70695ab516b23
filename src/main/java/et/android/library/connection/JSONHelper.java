/*
 * Reads values from org.json objects without throwing. Each getter returns the supplied default
 * when the object is null, the key is missing or the value cannot be converted, and only prints
 * the JSONException. A remove helper returns a copy of an array without one element.
 */
package et.android.library.connection;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONHelper {
    public static Object get(JSONObject object, String key, Object defVal) {
        Object val = defVal;
        // has() already excludes a missing key, so get only throws in cases has() does not cover.
        if (object != null && object.has(key)) {
            try {
                val = object.get(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return val;
    }

    public static String getString(JSONObject object, String key, String defVal) {
        String val = defVal;
        if (object != null && object.has(key)) {
            try {
                val = object.getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return val;
    }

    public static int getInt(JSONObject object, String key, int defVal) {
        int val = defVal;
        if (object != null && object.has(key)) {
            try {
                // Numbers are truncated to int, and numeric strings are parsed; any other value
                // throws and leaves the default.
                val = object.getInt(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return val;
    }

    public static boolean getBoolean(JSONObject object, String key, boolean defVal) {
        boolean val = defVal;
        if (object != null && object.has(key)) {
            try {
                val = object.getBoolean(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return val;
    }

    public static JSONObject getJSONObject(JSONObject object, String key, JSONObject defVal) {
        JSONObject val = defVal;
        if (object != null && object.has(key)) {
            try {
                val = object.getJSONObject(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return val;
    }

    public static JSONArray getJSONArray(JSONObject object, String key, JSONArray defVal) {
        JSONArray val = defVal;
        if (object != null && object.has(key)) {
            try {
                val = object.getJSONArray(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return val;
    }


    public static boolean has(JSONObject object, String key) {
        boolean val = false;
        if (object != null && object.has(key)) {
            val = object.has(key);
        }

        return val;
    }

    /**
     * Returns a new array and leaves orgArray unchanged. An index outside 0..length-1 makes
     * ArrayList.remove throw IndexOutOfBoundsException.
     */
    public static JSONArray remove(JSONArray orgArray, int index) {
        Log.d("JSONHelper", "Before remove(): " + orgArray.length());

        ArrayList<Object> tmpArrayList = changeToArrayList(orgArray);
        tmpArrayList.remove(index);

        JSONArray result = new JSONArray(tmpArrayList);

        Log.d("JSONHelper", "After remove(): " + result.length());

        return result;
    }

    private static ArrayList<Object> changeToArrayList(JSONArray orgArray) {
        ArrayList<Object> tmpArrayList = new ArrayList<>();
        try {
            for (int i = 0; i < orgArray.length(); i++) {
                tmpArrayList.add(orgArray.get(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return tmpArrayList;
    }
}
