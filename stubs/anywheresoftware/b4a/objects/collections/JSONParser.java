// Stand-in for B4A's JSONParser (not served by any registry): Android's org.json does the parsing.
package anywheresoftware.b4a.objects.collections;

import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONParser {
	private String text;

	public void Initialize(String text) {
		this.text = text;
	}
	public List NextArray() throws JSONException {
		JSONArray array = new JSONArray(text);
		List list = new List();
		list.Initialize();
		for (int i = 0; i < array.length(); i++)
			list.Add(convert(array.get(i)));
		return list;
	}
	private static Object convert(Object value) throws JSONException {
		// Nested arrays stay org.json JSONArrays in this stub, while B4A's parser turns them into
		// Lists.
		if (!(value instanceof JSONObject))
			return value == JSONObject.NULL ? null : value;
		JSONObject object = (JSONObject) value;
		Map.MyMap map = new Map.MyMap();
		for (Iterator<String> keys = object.keys(); keys.hasNext();) {
			String key = keys.next();
			map.put(key, convert(object.get(key)));
		}
		return map;
	}
}
