// Stand-in for the SlidingMenu library's B4A wrapper (not served by any registry): the menu is a panel laid over the
// activity from the left, leaving the behind offset of the screen uncovered, shown and hidden on request.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import anywheresoftware.b4a.BA;

public class SlidingMenuWrapper {
	public static final int LEFT = 0;
	private final PanelWrapper menu = new PanelWrapper();

	public void Initialize(BA ba, String eventName) {
		menu.Initialize(ba, eventName);
		menu.getObject().setVisibility(View.GONE);
		ba.activity.addContentView(menu.getObject(), new FrameLayout.LayoutParams(-1, -1));
	}
	public void setBehindOffset(int offset) {
		((ViewGroup.MarginLayoutParams) menu.getObject().getLayoutParams()).rightMargin = offset;
	}
	/**
	 * Ignored here, unlike SlidingMenu, where it picks the menu's side.
	 */
	public void setMode(int mode) {
	}
	public PanelWrapper getMenu() {
		return menu;
	}
	public void ShowMenu() {
		menu.getObject().setVisibility(View.VISIBLE);
		menu.getObject().bringToFront();
	}
	public void HideMenus() {
		menu.getObject().setVisibility(View.GONE);
	}
}
