// Stand-in for B4A's Map (not served by any registry): a wrapper of an insertion-ordered map.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class Map {
	public static class MyMap extends LinkedHashMap<Object, Object> {
	}
	private MyMap map;

	public void Initialize() {
		map = new MyMap();
	}
	public void setObject(MyMap map) {
		this.map = map;
	}
	public Object Put(Object key, Object value) {
		return map.put(key, value);
	}
	public Object Get(Object key) {
		return map.get(key);
	}
	public boolean ContainsKey(Object key) {
		return map.containsKey(key);
	}
	public Object Remove(Object key) {
		return map.remove(key);
	}
	public void Clear() {
		map.clear();
	}
	public int getSize() {
		return map.size();
	}
	public Object GetKeyAt(int index) {
		return new ArrayList<>(map.keySet()).get(index);
	}
	public Object GetValueAt(int index) {
		return new ArrayList<>(map.values()).get(index);
	}
}
