// Stand-in for B4A's BALayout (not served by any registry): the layout that holds an activity's or panel's views.
package anywheresoftware.b4a;

import anywheresoftware.b4a.keywords.Common;

public class BALayout extends android.widget.FrameLayout {
	public BALayout(android.content.Context context) {
		super(context);
	}
	public static void setDeviceScale(float scale) {
		Common.Density = scale;
	}
}
