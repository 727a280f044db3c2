// Stand-in for B4A's Msgbox (not served by any registry): the open dialogs close when the activity pauses.
package anywheresoftware.b4a;

public class Msgbox {
	public static boolean isDismissing;
	public static void dismiss(boolean includeProgress) {
		if (includeProgress)
			anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
	}
}
