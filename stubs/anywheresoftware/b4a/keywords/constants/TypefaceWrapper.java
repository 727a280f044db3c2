// Stand-in for B4A's TypefaceWrapper (not served by any registry).
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

public class TypefaceWrapper {
	private Typeface typeface;

	public void setObject(Typeface typeface) {
		this.typeface = typeface;
	}
	public Typeface getObject() {
		return typeface;
	}
}
