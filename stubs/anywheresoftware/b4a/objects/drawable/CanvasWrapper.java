// Stand-in for B4A's CanvasWrapper (not served by any registry): only its Bitmap wrapper is used.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;

public class CanvasWrapper {
	public static class BitmapWrapper {
		private Bitmap bitmap;

		public void setObject(Bitmap bitmap) {
			this.bitmap = bitmap;
		}
		public Bitmap getObject() {
			return bitmap;
		}
	}
}
