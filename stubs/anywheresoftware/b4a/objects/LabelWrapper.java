// Stand-in for B4A's LabelWrapper (not served by any registry): a TextView.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.TextView;

public class LabelWrapper extends ViewWrapper<TextView> {
	public void setText(CharSequence text) {
		getObject().setText(text);
	}
	public String getText() {
		return getObject().getText().toString();
	}
	public void setTextSize(float size) {
		getObject().setTextSize(size);
	}
	public void setTypeface(Typeface typeface) {
		getObject().setTypeface(typeface);
	}
}
