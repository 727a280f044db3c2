/*
 * Runs the app under Robolectric against the local Servidor, to which plain http requests are
 * routed through the proxy properties. start imitates a new process: it resets the modules' static
 * fields and launches the launcher activity from the manifest. settle then pumps the main looper
 * and plays Android's part. It starts requested services, stacks the app's own activities, keeps
 * intents meant for other apps in outside, and closes finished activities. screen prints the top
 * activity's view tree.
 */
package com.torroto.gruposwhatsapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.*;
import java.io.File;
import java.lang.reflect.*;
import java.time.Duration;
import java.util.*;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import servidor.Servidor;

// Does Android's part under Robolectric: the server stand-in, a new app process launched from the manifest,
// the activities and services that the app starts, and the main looper.
class Host {
	final Servidor servidor;
	final Application app = RuntimeEnvironment.getApplication();
	final Deque<ActivityController<? extends Activity>> activities = new ArrayDeque<>();
	final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
	final List<Intent> outside = new ArrayList<>();

	Host() throws Exception {
		// The server is given port 0, and porta() supplies the port that is then used.
		servidor = new Servidor(new File("stubs/servidor"), 0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(servidor.porta()));
	}
	// A new process: the modules' static state as when their classes load, then the launcher activity.
	Activity start() throws Exception {
		// Each static, non-final field that holds a reference or a boolean is reset. References
		// become null, and booleans become false except isFirst, which becomes true, as when the
		// class first loads. For example, tela_novo_grupo.processBA becomes null and
		// afterFirstLayout becomes false. Other primitive fields keep their values.
		for (Class<?> c : new Class<?>[] {main.class, tela_novo_grupo.class, imagedownloader.class})
			for (Field f : c.getDeclaredFields())
				if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())
						&& (!f.getType().isPrimitive() || f.getType() == boolean.class)) {
					f.setAccessible(true);
					f.set(null, f.getType() == boolean.class ? (Object) f.getName().equals("isFirst") : null);
				}
		// Services are dropped so that the new process creates them again.
		services.clear();
		build(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		settle();
		return top();
	}
	Activity top() {
		// The deque is used as a stack, so peek gives the activity pushed last.
		return activities.peek().get();
	}
	private void build(Intent intent) throws Exception {
		// setup() takes the activity through create, start and resume, so it is on screen when
		// pushed.
		activities.push(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup());
	}
	// Runs the looper and the host's part until no request has been running for a while.
	void settle() throws Exception {
		// The loop ends after 10 quiet rounds in a row, or after 3000 rounds in any case. Each
		// round advances the looper by 10 ms and sleeps 5 ms of real time.
		for (int quiet = 0, n = 0; quiet < 10 && n < 3000; n++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			for (Intent i; (i = shadowOf(app).getNextStartedService()) != null;) {
				Intent intent = i;
				Class<? extends Service> c = Class.forName(i.getComponent().getClassName()).asSubclass(Service.class);
				// A service class is created once, and each start intent for it gives one more
				// startCommand.
				services.computeIfAbsent(c, k -> Robolectric.buildService(c, intent).create()).startCommand(0, 0);
			}
			for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null;)
				if (i.getComponent() == null || !i.getComponent().getPackageName().equals(app.getPackageName()))
					outside.add(i);
				else {
					activities.peek().pause();
					build(i);
				}
			// At most one finished activity is popped per round, and the bottom activity is never
			// popped.
			if (activities.size() > 1 && top().isFinishing()) {
				activities.pop().pause().stop().destroy();
				activities.peek().resume();
			}
			Thread.sleep(5);
			// The quiet count restarts while any thread named "httpjob" is alive.
			quiet = Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().equals("httpjob")) ? 0 : quiet + 1;
		}
	}
	// What the top activity's screen shows: the views named in the layouts, texts, pictures and list items.
	String screen() {
		StringBuilder out = new StringBuilder();
		dump(top().getWindow().getDecorView(), "", out);
		return out.toString();
	}
	private void dump(View v, String indent, StringBuilder out) {
		// Only app resource ids, whose top byte is 0x7f, are named; for example, 0x7f0a0012 >>> 24
		// gives 0x7f.
		String line = v.getId() > 0 && v.getId() >>> 24 == 0x7f ? v.getResources().getResourceEntryName(v.getId()) : "";
		if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			line += " \"" + ((TextView) v).getText() + "\"";
		if (v instanceof ImageView)
			line += ((ImageView) v).getDrawable() == null ? " [no picture]" : " [picture]";
		if (!line.isEmpty()) {
			// A view is printed only if it has a name, a text or an image. Only the children of
			// printed views are indented one level deeper.
			out.append(indent).append(v.getClass().getSimpleName()).append(' ').append(line.trim()).append(v.isShown() ? "\n" : " (hidden)\n");
			indent += "  ";
		}
		// ListView rows are printed from the adapter's items rather than from their child views.
		if (v instanceof ListView)
			for (int i = 0; i < ((ListView) v).getCount(); i++)
				out.append(indent).append("- ").append(((ListView) v).getItemAtPosition(i)).append('\n');
		else if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				dump(((ViewGroup) v).getChildAt(i), indent, out);
	}
}
