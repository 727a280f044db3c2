// Stand-in for B4A's ViewWrapper (not served by any registry). LoadLayout inflates res/layout/<name> and binds each
// view whose id names a field _<id> of the module to a new wrapper of that field's type (a class with
// _designercreateview is a custom view); the view's events are raised as <id>_click, ... on the module's BA.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import java.lang.reflect.Field;

public class ViewWrapper<T extends View> {
	public static int lastId;
	protected BA ba;
	protected String eventName;
	private T view;

	public void setObject(T view) {
		this.view = view;
	}
	public T getObject() {
		return view;
	}
	public Object getTag() {
		return view.getTag();
	}
	public void setTag(Object tag) {
		view.setTag(tag);
	}
	public void innerInitialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		// Only _click is hooked here; B4A's ViewWrapper also raises _longclick when that sub
		// exists.
		if (ba.subExists(this.eventName + "_click"))
			view.setOnClickListener(v -> ba.raiseEvent(v, this.eventName + "_click"));
	}
	static void loadLayout(ViewGroup parent, String name, BA ba) throws Exception {
		Context context = parent.getContext();
		int id = context.getResources().getIdentifier(name.toLowerCase(BA.cul), "layout", context.getPackageName());
		View root = LayoutInflater.from(context).inflate(id, parent, false);
		parent.addView(root);
		bind(root, ba);
	}
	@SuppressWarnings({"rawtypes", "unchecked"})
	private static void bind(View view, BA ba) throws Exception {
		if (view.getId() != View.NO_ID) {
			String id = view.getResources().getResourceEntryName(view.getId());
			Field field = null;
			try {
				field = ba.activity.getClass().getField("_" + id);
			} catch (NoSuchFieldException e) {
			}
			if (field != null) {
				Object wrapper = field.getType().getDeclaredConstructor().newInstance();
				if (wrapper instanceof ViewWrapper) {
					((ViewWrapper) wrapper).setObject(view);
					((ViewWrapper) wrapper).innerInitialize(ba, id);
				} else {
					field.getType().getMethod("_initialize", BA.class, Object.class, String.class).invoke(wrapper, ba, ba.activity.getClass(), id);
					field.getType().getMethod("_designercreateview", Object.class, LabelWrapper.class, Map.class).invoke(wrapper, view, null, null);
				}
				field.set(ba.activity, wrapper);
			}
		}
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				bind(((ViewGroup) view).getChildAt(i), ba);
	}
}
