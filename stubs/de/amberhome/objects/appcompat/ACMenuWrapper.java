// Stand-in for the AppCompat library's B4A menu wrapper (not served by any registry).
package de.amberhome.objects.appcompat;

import android.view.Menu;

public class ACMenuWrapper {
	public ACMenuWrapper(Menu menu) {
	}
}
