package com.obmetra.globle.girltouchvibrator.exit;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a url's body as text. Blocking: call it off the main thread.
 */
public class RestClient {

	private final String url;
	private String response;

	public RestClient(String url) {
		this.url = url;
	}

	/**
	 * Sends the request. The app passes 0, a GET, the only method it uses. A failed connection
	 * or an HTTP error status throws.
	 */
	public void execute(int method) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			// 15 s for connecting and 15 s for each read, so a stalled server fails instead of
			// hanging the task.
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			// Throws for a status of 400 or above, so an error page never becomes the response.
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				body.write(buffer, 0, n);
			}
			in.close();
			response = body.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}

	public String getResponse() {
		return response;
	}
}
