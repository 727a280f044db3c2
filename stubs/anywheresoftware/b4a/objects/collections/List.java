// Stand-in for B4A's List (not served by any registry): a wrapper of a java.util.List.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

public class List {
	private java.util.List<Object> list;

	public void Initialize() {
		list = new ArrayList<>();
	}
	public void setObject(java.util.List<Object> list) {
		this.list = list;
	}
	public java.util.List<Object> getObject() {
		return list;
	}
	public void Clear() {
		list.clear();
	}
	public void Add(Object item) {
		list.add(item);
	}
	public Object Get(int index) {
		return list.get(index);
	}
	public int getSize() {
		return list.size();
	}
}
