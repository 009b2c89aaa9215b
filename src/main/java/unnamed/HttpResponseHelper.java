/*
 * A Closeable owner of either an HttpURLConnection (mode 0) or a raw-deflate Inflater (mode 1),
 * whose close() disconnects or ends whichever it holds. For a connection it also builds an error
 * message from the status code and the error stream, returning null for 2xx responses.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.zip.Inflater;

public final class HttpResponseHelper implements Closeable {
    public final Object resource;
    public final int mode;

    public String getErrorMessage() {
        Boolean bSuccessful = false;
        HttpURLConnection httpURLConnection = (HttpURLConnection) resource;
        try {
            // Integer division maps 200–299 to 2, so any 2xx counts as success. An IOException
            // leaves the flag false, so an error message is built.
            bSuccessful = httpURLConnection.getResponseCode() / 100 == 2;
        } catch (IOException e) {
            // Ignore.
        } catch (NullPointerException e) {
            // A NullPointerException is logged and its message returned instead of a status
            // message.
            lw2.c("get error failed ", e);
            return e.getMessage();
        }
        try {
            if (bSuccessful) {
                return null;
            }
            // For example, a 404 gives "Unable to fetch <url>. Failed with 404", a newline, then
            // the error body.
            return "Unable to fetch " + httpURLConnection.getURL() + ". Failed with " + httpURLConnection.getResponseCode() + "\n" + readErrorStream(httpURLConnection);
        } catch (IOException e2) {
                lw2.c("get error failed ", e2);
                return e2.getMessage();
        } catch (NullPointerException e4) {
                lw2.c("get error failed ", e4);
                return e4.getMessage(); 
        }
    }
    public static String readErrorStream(HttpURLConnection httpURLConnection) throws IOException {
        // getErrorStream can return null, and the reader constructor then throws
        // NullPointerException, which getErrorMessage catches.
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getErrorStream()));
        StringBuilder stringBuilder = new StringBuilder();
        try {
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine != null) {
                    stringBuilder.append(readLine);
                    stringBuilder.append('\n');
                } else {
                    break;
                }
            }
        } finally {
            try {
                bufferedReader.close();
            } catch (Exception e2) {
            }
        }
        return stringBuilder.toString();
    }
    
    @Override
    public final void close() {
        int i = mode;
        Object obj = resource;
        switch(i) {
            case 0:
                ((HttpURLConnection) obj).disconnect();
                return;
            default:
                ((Inflater)obj).end();
                return;
        }
    }
    public HttpResponseHelper() {
        mode = 1;
        resource = new Inflater(true);
    }

    public HttpResponseHelper(HttpURLConnection httpURLConnection) {
        mode = 0;
        resource = httpURLConnection;
    }
}
