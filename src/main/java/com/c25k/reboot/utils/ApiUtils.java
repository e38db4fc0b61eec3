/*
 * Fetches an address's body as text with one blocking GET. Every failure ends in null, and all but
 * a null address are logged, so callers check only for null.
 */
package com.c25k.reboot.utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Plain HTTP requests. Blocking: call from a background thread.
 */
public class ApiUtils {

    private static final String TAG = ApiUtils.class.getSimpleName();

    /**
     * This limit applies separately to connecting and to each read.
     */
    private static final int TIMEOUT_MILLIS = 30 * 1000;

    private ApiUtils() {
    }

    /**
     * GETs the address and returns the response body, or null when the request fails or the
     * server does not answer 2xx.
     */
    public static String request(String url) {
        if (url == null) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);

            int responseCode = connection.getResponseCode();
            // Example: 200 and 299 pass, while 199, 304 and 404 return null.
            if (responseCode < 200 || responseCode >= 300) {
                LogService.log(TAG, "Request failed with code " + responseCode + ": " + url);
                return null;
            }

            StringBuilder response = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                // readLine drops line endings, so each line gets a newline back. The result then
                // ends with one unless the body is empty, and CRLF endings come back as LF.
                while ((line = reader.readLine()) != null) {
                    response.append(line).append('\n');
                }
            }
            return response.toString();
        } catch (Exception e) {
            LogService.log(TAG, "Request failed: " + url + " " + e.getLocalizedMessage());
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
