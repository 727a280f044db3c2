// Stand-in for B4A's HttpUtils2 service (not served by any registry): httpjob does the work, so it holds nothing.
package anywheresoftware.b4a.samples.httputils2;

public class httputils2service {
	public static String _process_globals() throws Exception {
		return "";
	}
}
