// Stand-in for B4A's runtime core (not served by any registry): a module's subs are its _name methods, raised as
// events by lower-case name; the calls that CallSubDelayed makes wait here until their module runs.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;
	public static Context applicationContext;
	private static final HashMap<Class<?>, ArrayList<Object[]>> delayedSubs = new HashMap<>();
	public final Context context;
	public final BALayout vg;
	public final BA sharedProcessBA;
	public Activity activity;
	public WeakReference<BA> activityBA;
	public Object sender;
	public Exception lastException;
	private final HashMap<String, Method> htSubs = new HashMap<>();
	private Class<?> module;
	private boolean paused;

	public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
		this.context = context;
		this.vg = vg;
		applicationContext = context.getApplicationContext();
		sharedProcessBA = processBA == null ? this : processBA;
		if (context instanceof Activity)
			activity = (Activity) context;
	}
	public void loadHtSubs(Class<?> c) {
		module = c;
		for (Method m : c.getDeclaredMethods())
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
	}
	public boolean subExists(String sub) {
		return sharedProcessBA.htSubs.containsKey(sub.toLowerCase(cul));
	}
	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		BA p = sharedProcessBA;
		Method m = p.htSubs.get(event.toLowerCase(cul));
		if (m == null || (p.paused && !allowDuringPause))
			return null;
		p.sender = sender;
		return invoke(m, null, params);
	}
	public void raiseEventFromUI(Object sender, String event, Object... params) {
		handler.post(() -> raiseEvent(sender, event, params));
	}
	/**
	 * This stub ignores container, taskId and throwErrorIfMissingSub.
	 */
	public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event, boolean throwErrorIfMissingSub, Object[] params) {
		raiseEventFromUI(sender, event, params);
	}
	public boolean runHook(String hook, Object target, Object[] args) {
		Method m = htSubs.get(hook);
		return m != null && Boolean.TRUE.equals(invoke(m, target, args));
	}
	private static Object invoke(Method m, Object target, Object[] args) {
		try {
			return m.invoke(target, args);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
	public boolean isActivityPaused() {
		return paused;
	}
	public void setActivityPaused(boolean value) {
		paused = value;
		ArrayList<Object[]> calls = value ? null : delayedSubs.remove(module);
		if (calls != null)
			for (Object[] call : calls)
				raiseEvent(null, (String) call[0], (Object[]) call[1]);
	}
	public static BA moduleBA(Object module) {
		try {
			return (BA) ((Class<?>) module).getField("processBA").get(null);
		} catch (ReflectiveOperationException e) {
			return null;
		}
	}
	public static void callSubDelayed(Object module, String sub, Object... args) {
		Class<?> c = (Class<?>) module;
		BA target = moduleBA(c);
		if (target != null && !target.paused) {
			handler.post(() -> target.raiseEvent(null, sub, args));
			return;
		}
		delayedSubs.computeIfAbsent(c, k -> new ArrayList<>()).add(new Object[] {sub, args});
		Intent intent = new Intent(applicationContext, c);
		if (Service.class.isAssignableFrom(c))
			applicationContext.startService(intent);
		else
			applicationContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}
	public void setLastException(Exception e) {
		sharedProcessBA.lastException = e;
	}
	/**
	 * This stub has an empty body, whereas B4A's BA hands the result on to the object that waits
	 * for it.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
	/**
	 * This stub always returns false, whereas B4A reports whether the app runs in its shell mode.
	 */
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}
	public static void LogInfo(String text) {
		android.util.Log.i("B4A", text);
	}
	public static String NumberToString(double number) {
		return number == (long) number ? Long.toString((long) number) : Double.toString(number);
	}
	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}
	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}
	public static double ObjectToNumber(Object o) {
		return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
	}
	public static int switchObjectToInt(Object test, Object... values) {
		return Arrays.asList(values).indexOf(test);
	}

	public abstract static class ResumableSub {
		public int state;
		public int catchState;
		public abstract void resume(BA ba, Object[] result) throws Exception;
	}
}
