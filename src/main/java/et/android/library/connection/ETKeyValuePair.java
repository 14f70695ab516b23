package et.android.library.connection;

/**
 * One form field of a request: the key and a String, number, Boolean, Bitmap or File value. A null
 * value is sent as an empty field.
 */
public class ETKeyValuePair {
	public String key;
	public Object value;

	public ETKeyValuePair(String key, Object value) {
		this.key = key;
		// After construction the value is never null.
		this.value = value == null ? "" : value;
	}
}
