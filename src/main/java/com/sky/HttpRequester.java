/*
 * Sends a JSON body by HTTP POST on a new thread and passes the response text, or null, to a
 * RequestCallback.
 */
package com.sky;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Posts JSON off the main thread.
 */
public final class HttpRequester {

    public static void post(final String url, final String body, final RequestCallback callback) {
        // Each call starts its own thread, and onResult runs on that worker thread rather than the
        // main thread. Callers must switch threads before touching views.
        new Thread(new Runnable() {
            @Override
            public void run() {
                callback.onResult(postSync(url, body));
            }
        }).start();
    }

    /**
     * Returns the body decoded as UTF-8, whatever charset the server declares. Any exception gives
     * null, including a failed connection, a null body and an HTTP status of 400 or above, where
     * getInputStream throws.
     */
    private static String postSync(String url, String body) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // Reading the input stream sends the request and waits for the response. The 4096-byte
            // buffer is appended until read returns -1.
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream text = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) != -1; ) {
                    text.write(buf, 0, n);
                }
                return text.toString("UTF-8");
            }
        } catch (Exception e) {
            // Returning null here is how callers learn the request failed.
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
