/*
 * Sends a JSON body to a URL and returns the whole reply as one string, or an empty string on any
 * failure.
 */
package app.lorsator.results.service;

import java.net.URL;
import java.net.URLConnection;
import java.util.Scanner;

public class RestServiceUtility {

    /**
     * params[0] is the URL and params[1] the body, encoded with the platform default charset.
     */
    public static String getJSONResponse(String[] params) {
        try {
            URLConnection connection = new URL(params[0]).openConnection();
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            connection.getOutputStream().write(params[1].getBytes());
            // The \A delimiter makes next() return the entire stream; an empty reply throws and so
            // also yields "".
            return new Scanner(connection.getInputStream()).useDelimiter("\\A").next();
        } catch (Exception e) {
            return "";
        }
    }
}
