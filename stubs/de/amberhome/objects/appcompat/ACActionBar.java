// Stand-in for the AppCompat library's B4A action bar helper (not served by any registry): the activity's action bar.
package de.amberhome.objects.appcompat;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;
import anywheresoftware.b4a.BA;

public class ACActionBar {
	private ActionBar actionBar;

	public void Initialize(BA ba) {
		actionBar = ba.activity.getActionBar();
	}
	public void setShowUpIndicator(boolean show) {
		actionBar.setDisplayHomeAsUpEnabled(show);
	}
	public void setUpIndicatorDrawable(Drawable drawable) {
		actionBar.setHomeAsUpIndicator(drawable);
	}
}
