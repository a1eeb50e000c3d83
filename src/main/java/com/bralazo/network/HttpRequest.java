/*
 * Posts a JSON body and hands back the reply text through a Callback. postJson queues the work on
 * a shared cached thread pool, which adds threads when none is idle and reuses idle ones. post
 * does the blocking exchange on that thread and throws on any failure. postJson turns such a throw
 * into onError, or passes the body to onSuccess. Callbacks run on the pool thread, so callers must
 * move to the UI thread themselves, as ApiRequest does.
 */
package com.bralazo.network;

import com.bralazo.common.log.Log;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * JSON requests over HttpURLConnection, run off the calling thread.
 */
public class HttpRequest {
    public interface Callback {
        void onSuccess(String response);

        void onError(Exception e);
    }

    private static final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * Posts body as JSON with the header fields. A 2xx answer's body goes to onSuccess; no answer
     * or any other status goes to onError. The callback runs on a background thread.
     */
    public static void postJson(String url, Map body, Map header, Callback callback) {
        executor.execute(() -> {
            String response;
            try {
                response = post(url, body, header);
            } catch (Exception e) {
                Log.e("LMDSDK", "Fail post " + url + ": " + e);
                callback.onError(e);
                // This return keeps onSuccess from running after onError, so each request gets one
                // callback.
                return;
            }
            // This call sits outside the try, so an exception thrown inside onSuccess is never
            // reported as a network error.
            callback.onSuccess(response);
        });
    }

    private static String post(String url, Map body, Map header) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // Caller headers are set after Content-Type, so a header with that name replaces it.
            for (Object key : header.keySet()) {
                connection.setRequestProperty(String.valueOf(key), String.valueOf(header.get(key)));
            }
            try (OutputStream out = connection.getOutputStream()) {
                // The body map becomes one JSON object, sent as UTF-8 bytes; the stream is closed
                // before the status is read.
                out.write(new JSONObject(body).toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            // Example: a 204 passes and its empty body gives ""; a 301 or 404 throws, so the body
            // of a non-2xx reply is never read.
            if (status < 200 || status >= 300) {
                throw new IOException("HTTP " + status + " from " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // read returns -1 at end of stream, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                // All the bytes are decoded at once, so a multibyte character split across two
                // 4096-byte reads still decodes correctly.
                return bytes.toString(StandardCharsets.UTF_8.name());
            }
        } finally {
            // disconnect in the finally block frees the connection after success and after every
            // throw.
            connection.disconnect();
        }
    }
}
