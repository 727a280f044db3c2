// Stand-in for B4A's IntentWrapper (not served by any registry).
package anywheresoftware.b4a.objects;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

public class IntentWrapper {
	public static final String ACTION_VIEW = Intent.ACTION_VIEW;
	private Intent intent;

	public void Initialize(String action, String uri) {
		intent = new Intent(action, uri == null || uri.isEmpty() ? null : Uri.parse(uri));
	}
	public void SetComponent(String component) {
		intent.setComponent(ComponentName.unflattenFromString(component));
	}
	public Intent getObject() {
		return intent;
	}
}
