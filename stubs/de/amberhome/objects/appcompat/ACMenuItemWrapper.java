// Stand-in for the AppCompat library's B4A menu item wrapper (not served by any registry).
package de.amberhome.objects.appcompat;

import android.view.MenuItem;

public class ACMenuItemWrapper {
	private final MenuItem item;

	public ACMenuItemWrapper(MenuItem item) {
		this.item = item;
	}
	public String getTitle() {
		return String.valueOf(item.getTitle());
	}
}
