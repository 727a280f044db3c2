package com.torroto.gruposwhatsapp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// The start (mvn -q test -Dtest=StartApp): launches the app as Android would, with the server stand-in, and prints
// main's screen. It is not part of the test run.
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		Host host = new Host();
		host.start();
		// The logs print before the screen, so failed requests show up next to an empty list.
		ShadowLog.getLogsForTag("B4A").forEach(log -> System.out.println("log: " + log.msg));
		System.out.println(host.screen());
		host.servidor.para();
	}
}
