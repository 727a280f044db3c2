// Stand-in for B4A's ServiceHelper (not served by any registry): this app has no starter service to wait for,
// so an activity goes on with its layout at once.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		public static boolean startFromActivity(BA processBA, Runnable waitForLayout, boolean fromService) {
			return true;
		}
	}
}
