// Stand-in for B4A's Common keywords (not served by any registry): the keywords that this app calls; LoadBitmap reads the assets.
package anywheresoftware.b4a.keywords;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.widget.Toast;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static float Density = 1;
	private static ProgressDialog progressDialog;

	public static void Log(String text) {
		android.util.Log.i("B4A", String.valueOf(text));
	}
	public static Exception LastException(BA ba) {
		return ba.sharedProcessBA.lastException;
	}
	/**
	 * This stub ignores dir and always reads from the assets, whereas B4A loads the file from the
	 * given folder.
	 */
	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
		CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
		try (InputStream in = BA.applicationContext.getAssets().open(fileName)) {
			bitmap.setObject(BitmapFactory.decodeStream(in));
		}
		return bitmap;
	}
	public static int DipToCurrent(int dip) {
		return (int) (dip * Density);
	}
	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.context.getResources().getDisplayMetrics().widthPixels);
	}
	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (percent / 100 * ba.context.getResources().getDisplayMetrics().heightPixels);
	}
	public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
		ProgressDialogHide();
		progressDialog = ProgressDialog.show(ba.context, "", text, true, cancelable);
	}
	public static void ProgressDialogHide() {
		if (progressDialog != null)
			progressDialog.dismiss();
		progressDialog = null;
	}
	public static Object CallSubNew(BA ba, Object component, String sub) {
		BA target = BA.moduleBA(component);
		return target == null ? "" : target.raiseEvent(null, sub);
	}
	public static void CallSubDelayed2(BA ba, Object component, String sub, Object argument) {
		BA.callSubDelayed(component, sub, argument);
	}
	public static void Sleep(BA ba, BA.ResumableSub sub, int milliseconds) {
		BA.handler.postDelayed(() -> {
			try {
				sub.resume(ba, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}, milliseconds);
	}
	/**
	 * This stub accepts only an Intent, whereas B4A's StartActivity also takes an activity module.
	 */
	public static void StartActivity(BA ba, Object intent) {
		ba.context.startActivity(((Intent) intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
	public static Object Sender(BA ba) {
		return ba.sharedProcessBA.sender;
	}
	public static List ArrayToList(Object[] items) {
		List list = new List();
		list.setObject(new ArrayList<>(Arrays.asList(items)));
		return list;
	}
	public static void ToastMessageShow(CharSequence text, boolean longDuration) {
		Toast.makeText(BA.applicationContext, text, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static class File {
		public static String getDirInternal() {
			return BA.applicationContext.getFilesDir().toString();
		}
		public static String getDirAssets() {
			return "AssetsDir";
		}
	}
	public static class Regex {
		public static String[] Split(String pattern, String text) {
			return java.util.regex.Pattern.compile(pattern).split(text);
		}
	}
	public static class Typeface {
		public static android.graphics.Typeface LoadFromAssets(String fileName) {
			return android.graphics.Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName);
		}
	}
}
