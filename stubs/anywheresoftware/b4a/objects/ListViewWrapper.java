// Stand-in for B4A's ListViewWrapper (not served by any registry): single-line items styled by SingleLineLayout's
// label; a tap raises <event>_itemclick(position, value).
package anywheresoftware.b4a.objects;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import anywheresoftware.b4a.BA;

public class ListViewWrapper extends ViewWrapper<ListView> {
	public static class SingleLineLayout {
		public LabelWrapper Label = new LabelWrapper();
	}
	private final SingleLineLayout singleLine = new SingleLineLayout();
	private ArrayAdapter<CharSequence> items;

	@Override
	public void innerInitialize(BA ba, String eventName) {
		super.innerInitialize(ba, eventName);
		singleLine.Label.setObject(new TextView(ba.context));
		items = new ArrayAdapter<CharSequence>(ba.context, android.R.layout.simple_list_item_1) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView row = (TextView) super.getView(position, convertView, parent);
				TextView label = singleLine.Label.getObject();
				// Only the text size and typeface are copied from the template label in this stub;
				// B4A's ListView also applies other label settings, such as its text color.
				row.setTextSize(TypedValue.COMPLEX_UNIT_PX, label.getTextSize());
				row.setTypeface(label.getTypeface());
				return row;
			}
		};
		getObject().setAdapter(items);
		getObject().setOnItemClickListener((parent, view, position, id) ->
				ba.raiseEvent(getObject(), this.eventName + "_itemclick", position, items.getItem(position)));
	}
	public SingleLineLayout getSingleLineLayout() {
		return singleLine;
	}
	public void AddSingleLine(CharSequence text) {
		items.add(text);
	}
	public void Clear() {
		items.clear();
	}
}
