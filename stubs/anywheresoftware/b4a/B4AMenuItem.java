// Stand-in for B4A's B4AMenuItem (not served by any registry): a menu item that an activity adds.
package anywheresoftware.b4a;

public class B4AMenuItem {
	public CharSequence title;
	public android.graphics.drawable.Drawable drawable;
	public boolean addToBar;
	public String eventName;
}
