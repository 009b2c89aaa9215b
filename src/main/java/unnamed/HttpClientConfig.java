/*
 * Plain mutable settings for an OkHttp-based client. Both timeouts start at -1, logging and retry
 * start off, and the URL, token, agent, headers and factories start null.
 */
package unnamed;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.WebSocket;

public class HttpClientConfig {
    public String authToken;
    public Call.Factory callFactory;
    public HashMap headers;
    public String baseUrl = null;
    public int connectTimeout = -1;
    public int readTimeout = -1;
    public boolean loggingEnabled = false;
    public boolean retryOnFailure = false;
    public String userAgent;
    public WebSocket.Factory webSocketFactory;
}
