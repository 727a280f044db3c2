// Stand-in for B4A's HttpUtils2 HttpJob (not served by any registry): the request runs with the JDK's
// HttpURLConnection on a worker thread, then JobDone(job) is called on the target module on the main thread.
package anywheresoftware.b4a.samples.httputils2;

import android.graphics.BitmapFactory;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class httpjob {
	public String _jobname = "";
	public boolean _success = false;
	public String _errormessage = "";
	public Object _target = null;
	private BA ba;
	private byte[] response;

	public String _initialize(BA ba, String name, Object target) {
		this.ba = ba;
		_jobname = name;
		_target = target;
		return "";
	}
	public String _poststring(String link, String text) {
		return send(link, text.getBytes(StandardCharsets.UTF_8));
	}
	public String _download(String link) {
		return send(link, null);
	}
	public String _getstring() {
		return new String(response, StandardCharsets.UTF_8);
	}
	public CanvasWrapper.BitmapWrapper _getbitmap() {
		CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
		bitmap.setObject(BitmapFactory.decodeByteArray(response, 0, response.length));
		return bitmap;
	}
	private String send(String link, byte[] body) {
		new Thread(() -> {
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(link).openConnection();
				if (body != null) {
					connection.setDoOutput(true);
					connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					try (OutputStream out = connection.getOutputStream()) {
						out.write(body);
					}
				}
				if (connection.getResponseCode() >= 300)
					throw new IOException(connection.getResponseCode() + " " + connection.getResponseMessage() + ": " + link);
				response = connection.getInputStream().readAllBytes();
				_success = true;
			} catch (IOException e) {
				_success = false;
				_errormessage = e.toString();
			}
			BA.handler.post(() -> Common.CallSubDelayed2(ba, _target, "JobDone", this));
		}, "httpjob").start();
		return "";
	}
}
