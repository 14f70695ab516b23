/*
 * Holds a case-insensitive map of loosely typed values and reads them back as strings, maps, lists
 * or integers. A reader falls back to the caller's default when a key is absent or its value has
 * another type. Some readers treat a stored map as a named group and look up entries in it by
 * exact key. Static helpers turn a JSONObject into a string map and sort a string map by key.
 */
package et.android.library.helper.util;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class BuildInType {

    /**
     * Keys are stored lower-cased and every lookup lower-cases its key too, so "Name" and "name"
     * reach the same entry.
     */
    private Map mBuildInTypeData = new HashMap();

    protected BuildInType() {

    }


    public void addType (final String key, Object value){
        mBuildInTypeData.put(key.toLowerCase(), value);
    }

    public Boolean hasValue(final String key){
        return mBuildInTypeData.containsKey(key.toLowerCase());
    }

    public Object getValue(String key){
        return mBuildInTypeData.get(key.toLowerCase());
    }

    public String getStringValue (final String key, final String defaultValue){
        if (hasValue(key)){
            Object obj = getValue(key);
            if (obj instanceof String){
                return (String)obj;
            }
        }
        return defaultValue;
    }

    public Map getMapValue (final String key, final Map defaultValue){
        String keyLowerCase = key.toLowerCase();
        if (hasValue(keyLowerCase)){
            Object obj = getValue(keyLowerCase);
            if (obj instanceof Map){
                return (Map)obj;
            }
        }
        return defaultValue;
    }



    public ArrayList getArrayListValue (final String key, final ArrayList defaultValue){
        String keyLowerCase = key.toLowerCase();
        if (hasValue(keyLowerCase)){
            Object obj = getValue(keyLowerCase);
            if (obj instanceof ArrayList){
                return (ArrayList)obj;
            }
        }
        return defaultValue;
    }

    /**
     * The value is converted through its text, so 42 and "42" both give 42, while "3.5", a null
     * value or any non-numeric text fails to parse and yields the default.
     */
    public Integer getIntegerValue (final String key, final Integer defaultValue){
        try {
            if (hasValue(key)){
                Object obj = getValue(key);
                return Integer.parseInt(String.valueOf(obj));
            }
        }
        catch (Exception ex){
            // Not a number: fall back to the default value
        }
        return defaultValue;
    }

    /**
     * Keys inside the group map are matched exactly, not lower-cased. A key containing "|" joins
     * every String entry found with ", ", so "a|b" over {a=x, b=y} gives "x, y", and it returns ""
     * rather than the default when nothing matches. A single key returns the default unless its
     * entry is a String.
     */
    public String getValueByTypeAndKey(final String type, final String key, final String defaultValue){
        if (hasValue(type)){
            Object obj = getValue(type);
            if (obj instanceof  Map){
                String val = "";
                if (key.contains("|")) {
                    String[] listKey = key.split("\\|");
                    for (String strKey: listKey) {
                        Object o = ((Map)obj).get(strKey);
                        if (o instanceof  String)
                            val += (val.isEmpty() ? "" : ", ") + (String)o;
                    }
                    return val;
                } else {
                    Object o = ((Map)obj).get(key);
                    if (o instanceof  String)
                        return (String)o;
                }

            }
        }
        return defaultValue;
    }

    /**
     * Returns "" rather than null when the group or the entry is missing.
     */
    public String getStringValueByKeyWithType(final String type, final String key){
        String val = null;
        Map mapType = getMapValue(type, null);
        if (mapType != null) {
            val = (String)mapType.get(key);
            if (val != null) {
                return val;
            }
        }
        return "";
    }

    /**
     * Absent entries add empty strings, so their delimiters remain: keys {a, b} with only a=x and
     * "-" give "x-".
     */
    public String getStringValueByKeyArrayWithType(final String type, String[] key, final String delimeter){
        ArrayList arrayStr = new ArrayList();
        for (String k : key) {
            arrayStr.add(getStringValueByKeyWithType(type, k));
        }
        return TextUtils.join(delimeter, arrayStr);
    }

    public static LinkedHashMap<String, String> SortingMap (Map<String, String> map){
        ArrayList<String> keys= new ArrayList(map.keySet());
        Collections.sort(keys, new Comparator<String>() {
            @Override
            public int compare(String s, String t1) {

                // Keys that both parse as integers compare numerically, so "9" sorts before "10";
                // if either one does not parse, the two are compared as case-insensitive text.
                try {
                    return Integer.valueOf(Integer.parseInt(s)).compareTo(Integer.parseInt(t1));
                }catch(NumberFormatException e) {
                    return s.compareToIgnoreCase(t1);
                }
            }
        });

        // A LinkedHashMap keeps the sorted insertion order when the map is iterated.
        LinkedHashMap<String, String> sortMap = new LinkedHashMap();

        for (String key : keys) {
            sortMap.put(key, map.get(key));
        }
        return sortMap;
    }

    public static Map<String, String> JObjToMap (JSONObject jso){
        Map<String, String> map = new HashMap();

        Iterator<String> keys = jso.keys();
        while((keys.hasNext())){
            String key = keys.next();

            try{
                // Each value is stored as its string form; a key whose value cannot be read is
                // logged and left out.
                map.put(key, String.valueOf(jso.get(key)));
            }
            catch (Exception exx){
                Log.e("AppBuildInType", "Error: Cannot add key:" + key);
            }
        }

        return map;
    }

}
