// Stand-in for B4A's SpinnerWrapper (not served by any registry): a drop-down list of strings.
package anywheresoftware.b4a.objects;

import android.widget.ArrayAdapter;
import android.widget.Spinner;
import anywheresoftware.b4a.BA;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
	private ArrayAdapter<String> items;

	@Override
	public void innerInitialize(BA ba, String eventName) {
		// Unlike B4A's Spinner, this stub raises no _itemclick event on a pick.
		super.innerInitialize(ba, eventName);
		items = new ArrayAdapter<>(ba.context, android.R.layout.simple_spinner_dropdown_item);
		getObject().setAdapter(items);
	}
	public void Add(String item) {
		items.add(item);
	}
	public void Clear() {
		items.clear();
	}
	public String getSelectedItem() {
		Object item = getObject().getSelectedItem();
		return item == null ? "" : item.toString();
	}
}
