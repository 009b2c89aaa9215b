/*
 * Opens, writes to and closes an OkHttp WebSocket on behalf of the Transport base class. doOpen
 * builds the URL from the host, port, path and query parameters, lets listeners add headers
 * through a "requestHeaders" event, and keeps the socket it creates with a WebSocketEventListener.
 * doWrite passes each packet to FrameSender with a shared counter and completion, and doClose
 * closes the socket and clears the reference.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Logger;

import okhttp3.Request;
import okhttp3.WebSocket;

public final class WebSocketTransport extends Transport {

    public WebSocket socket;

    public WebSocketTransport(HttpClientConfig opts){
        super(opts);
    }

    @Override
    public final void doOpen() {
        // Case-insensitive keys, so header names added by listeners in different case merge into
        // one entry.
        TreeMap<String, List<String>> requestHeaders = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        // Listeners receive the empty map and may fill it; its entries are copied onto the request
        // further down.
        this.emit("requestHeaders", new Object[]{requestHeaders});
        Request.Builder builder = new Request.Builder();
        // When headers is set, this is the same map, so the auth token put below is also stored
        // into this.headers.
        Map params = this.headers != null ? this.headers : new HashMap();
        String scheme;
        if (this.secure) {
            scheme = "";
        } else {
            scheme = "";
        }
        int port = this.port;
        // A port of zero or less never adds a port part to the URL.
        String portString = port > 0 && ("".equals(scheme) && port != 443 || "".equals(scheme) && port != 80) ? ExceptionFormatter.join(port, ":") : "";
        if (this.includeAuthToken) {
            params.put(this.authHeader, AuthTokens.current());
        }
        String paramsString = QueryEncoder.encode(params);
        // "?" is added only when there are parameters; with no parameters the URL ends at the
        // path.
        paramsString = paramsString.length() > 0 ? "?".concat(paramsString) : paramsString;
        String hostname = this.hostname;
        // A hostname containing ':' is wrapped in brackets, as an IPv6 literal must be in a URL.
        Request.Builder urlBuilder = builder.url(ExceptionFormatter.concat(scheme, "://").append(hostname.contains(":") ? ExceptionFormatter.wrap("[", hostname, "]") : hostname).append(portString).append(this.path).append(paramsString).toString());
        for (Map.Entry<String, List<String>> entry : requestHeaders.entrySet()) {
            for (String value : entry.getValue()) {
                urlBuilder.addHeader(entry.getKey(), value);
            }
        }
        Request request = urlBuilder.build();
        this.socket = this.client.newWebSocket(request, new WebSocketEventListener(this));
    }

    @Override
    public final void doWrite(NamedValue[] packets) {
        // Writing is blocked until the send callbacks complete.
        this.writable = false;
        WriteCompletion completion = new WriteCompletion(this, 8);
        // A one-element array lets every ChunkCallback share and change a counter that starts at
        // the packet count.
        int[] remaining = {packets.length};
        for(NamedValue packet : packets) {
            int readyState = this.readyState;
            // The loop stops at the first packet found with readyState other than 1 or 2, and the
            // remaining packets are not sent.
            if (readyState != 1 && readyState != 2){
                break;
            }
            FrameSender.send(packet, false, new ChunkCallback(this, remaining, completion, 14));
        }
    }

    @Override
    public final void doClose() {
        if(this.socket != null) {
            // 1000 is the WebSocket normal-closure code; setting the field to null afterwards
            // makes a second doClose do nothing.
            this.socket.close(1000, "");
            this.socket = null;
        }
    }

    public static final Logger LOG;

    static {
        Logger logger = Logger.getLogger(PollingTransport.class.getName());
        LOG = logger;
    }
}
