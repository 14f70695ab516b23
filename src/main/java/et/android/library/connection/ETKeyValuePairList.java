package et.android.library.connection;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONObject;

/**
 * An ordered list of request parameters with case-insensitive key lookup; duplicate keys are kept,
 * and get, contains and remove act on the first match only. toJSONString flattens the list into
 * one JSON object whose values are all strings.
 */
public class ETKeyValuePairList extends ArrayList<ETKeyValuePair> {
	public void add(String key, Object value){
		ETKeyValuePair pair = new ETKeyValuePair(key,value);
		this.add(pair);
	}
	/**
	 * Inserts at the given index using ArrayList.add(int, Object), so an index outside 0..size
	 * throws.
	 */
	public void add(String key, Object value, int Location){
		ETKeyValuePair pair = new ETKeyValuePair(key,value);
		this.add(Location,pair);
	}
	
	public void remove(String key){
		ETKeyValuePair pair = this.get(key);
		// Passing an ETKeyValuePair resolves to ArrayList.remove(Object), not back to this String
		// overload.
		if(pair != null)
			this.remove(pair);
	}
	
	public Boolean contains(String key){
		for(ETKeyValuePair pair : this){
			if(pair.key.equalsIgnoreCase(key))
				return true;
		}
		
		return false;
	}
	
	public ETKeyValuePair get(String key){
		for(ETKeyValuePair pair : this){
			if(pair.key.equalsIgnoreCase(key))
				return pair;
		}
		
		return null;
	}
	public  String toJSONString(){

		LinkedHashMap<String, String> stringMap = new LinkedHashMap<String, String>();
		
		for(ETKeyValuePair pair : this){
			// Each value must be non-null, since getClass is called on it. Exact class checks are
			// used, so subclasses of these types fall to the final branch.
			if(pair.value.getClass() == String.class){
				stringMap.put(pair.key, pair.value.toString());
			}else if(pair.value.getClass() == Integer.class){
				stringMap.put(pair.key, pair.value.toString());
			}else if(pair.value.getClass() == Boolean.class){
				stringMap.put(pair.key, pair.value.toString());
			}else if(pair.value.getClass() == ETKeyValuePairList.class){
				// A nested list is stored as its JSON text, so it appears in the output as a
				// quoted string rather than a nested object.
				stringMap.put(pair.key, ((ETKeyValuePairList)(pair.value)).toJSONString());
			}else if(pair.value.getClass() == Double.class || pair.value.getClass() == Long.class || pair.value.getClass() == Float.class){
				stringMap.put(pair.key, pair.value.toString());
			}else
				stringMap.put(pair.key, pair.value.getClass().toString());			
		}
		
		// LinkedHashMap keeps insertion order, and a later duplicate key overwrites the earlier
		// value.
		JSONObject jo = new JSONObject(stringMap);
		
		return jo.toString();
	}
	
	
	
	
}
