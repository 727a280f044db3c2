// Stand-in for the AppCompat library's B4A toolbar wrapper (not served by any registry): the layout's toolbar becomes
// the activity's action bar; InitMenuListener raises <name>_navigationitemclick and <name>_menuitemclick(item).
package de.amberhome.objects.appcompat;

import android.widget.Toolbar;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ACToolbarLightWrapper extends ViewWrapper<Toolbar> {
	@Override
	public void innerInitialize(BA ba, String eventName) {
		super.innerInitialize(ba, eventName);
		ba.activity.setActionBar(getObject());
	}
	public void InitMenuListener() {
		getObject().setNavigationOnClickListener(v -> ba.raiseEvent(getObject(), eventName + "_navigationitemclick"));
		getObject().setOnMenuItemClickListener(item -> {
			ba.raiseEvent(getObject(), eventName + "_menuitemclick", new ACMenuItemWrapper(item));
			return true;
		});
	}
}
