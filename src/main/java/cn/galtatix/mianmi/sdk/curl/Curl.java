/*
 * Blocking HTTP calls made on a separate thread, so they may be called from the main thread.
 * Headers come as one string of "Name:value" pairs separated by spaces. Any failure gives null.
 */
package cn.galtatix.mianmi.sdk.curl;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

public class Curl {

    /**
     * A GET: no headers and a null body, which request treats as "do not POST".
     */
    public static String getInSeparateThread(String url) {
        return inSeparateThread(url, "", null);
    }

    public static String postInSeparateThread(String url, String header, String data) {
        return inSeparateThread(url, header, data);
    }

    /**
     * Starts a worker thread and blocks until it ends, so the caller still waits but the network
     * call itself runs on another thread; if the wait is interrupted, the interrupt flag is
     * restored and whatever the result holds at that moment, usually null, is returned.
     */
    private static String inSeparateThread(String url, String header, String data) {
        AtomicReference<String> result = new AtomicReference<>();
        Thread thread = new Thread(() -> result.set(request(url, header, data)));
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return result.get();
    }

    /**
     * Package-private so that CurlRequestTask can call it directly on its own background thread.
     */
    static String request(String url, String header, String data) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Each space-separated token is split at its first colon, so "facetId:abc" sets header
            // facetId to abc; tokens with no colon, or that start with one, are skipped, and no
            // header value can contain a space.
            for (String pair : header.split(" ")) {
                int colon = pair.indexOf(':');
                if (colon > 0) {
                    connection.setRequestProperty(pair.substring(0, colon), pair.substring(colon + 1));
                }
            }
            // A non-null body switches the request to POST and writes the body as UTF-8; otherwise
            // the connection makes its default GET.
            if (data != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(data.getBytes(StandardCharsets.UTF_8));
                }
            }
            // A non-2xx status throws from getInputStream and, like any other exception, becomes
            // null.
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
