package com.obmetra.globle.girltouchvibrator;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The developer's web server for the tests: on this machine, answering each path with what a test gives. */
class LoopbackServer {

	final HttpServer server;
	final String icon_url;

	LoopbackServer() throws IOException {
		// Port 0 picks a free port, and the loopback address keeps the server off the network.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.start();
		// Every app icon points here. The 404 gives the loader no image data.
		icon_url = serve("/icon", 404, "");
	}

	/** Serves body under path and returns its url. */
	String serve(String path, int status, String body) {
		server.createContext(path, exchange -> {
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			// The length is a byte count rather than a character count, so non-ASCII bodies are
			// sent whole.
			exchange.sendResponseHeaders(status, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + path;
	}

	/** An app list in the server's JSON, from pairs of name and package. */
	String appList(String... nameAndPackage) {
		StringBuilder json = new StringBuilder("{\"data\":[");
		for (int i = 0; i < nameAndPackage.length; i += 2) {
			// Names and packages go in unescaped, so they must not contain quotes.
			json.append(i == 0 ? "" : ",").append("{\"app_name\":\"").append(nameAndPackage[i])
					.append("\",\"package_name\":\"").append(nameAndPackage[i + 1])
					.append("\",\"app_icon\":\"").append(icon_url).append("\"}");
		}
		return json.append("]}").toString();
	}

	/** Waits until the AsyncTasks queued so far have run, then runs what they posted to the main thread. */
	static void settle() throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		// SERIAL_EXECUTOR runs tasks one at a time in order, so this marker runs only after the
		// earlier tasks.
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		assertTrue(done.await(20, TimeUnit.SECONDS));
		shadowOf(Looper.getMainLooper()).idle();
	}

	void stop() {
		server.stop(0);
	}
}
