// Stand-in for the Parse Android SDK (not served here): the LiveQuery client. Its subscriptions
// hear the saves and deletes made in the in-process LocalServer; handlers run on the client's
// own background thread.
package com.parse.livequery;

import com.parse.LocalServer;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ParseLiveQueryClient {
    public static class Factory {
        public static ParseLiveQueryClient getClient() {
            return new ParseLiveQueryClient();
        }
    }

    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "parse-livequery");
        thread.setDaemon(true);
        return thread;
    });
    private final List<ParseLiveQueryClientCallbacks> listeners = new CopyOnWriteArrayList<>();
    private final Map<ParseQuery<?>, SubscriptionHandling<?>> subscriptions = new LinkedHashMap<>();
    private final Map<ParseQuery<?>, Object> watches = new LinkedHashMap<>();
    private boolean connected;

    ParseLiveQueryClient() {
    }

    /**
     * Only the connect and disconnect callbacks are ever called here; the SDK also calls the error
     * callbacks when the LiveQuery server or its socket fails.
     */
    public void registerListener(ParseLiveQueryClientCallbacks listener) {
        listeners.add(listener);
    }

    public synchronized <T extends ParseObject> SubscriptionHandling<T> subscribe(ParseQuery<T> query) {
        SubscriptionHandling<T> subscription = new SubscriptionHandling<>(query);
        subscriptions.put(query, subscription);
        if (connected) watch(query, subscription);
        else connectIfNeeded();
        return subscription;
    }

    public synchronized <T extends ParseObject> void unsubscribe(ParseQuery<T> query) {
        subscriptions.remove(query);
        Object handle = watches.remove(query);
        if (handle != null) LocalServer.unwatch(handle);
    }

    /** Connects, then subscribes every query again. */
    public synchronized void connectIfNeeded() {
        if (connected) return;
        connected = true;
        executor.execute(() -> {
            for (ParseLiveQueryClientCallbacks listener : listeners) listener.onLiveQueryClientConnected(this);
        });
        for (Map.Entry<ParseQuery<?>, SubscriptionHandling<?>> e : subscriptions.entrySet()) watch(e.getKey(), e.getValue());
    }

    public synchronized void reconnect() {
        stopWatching();
        connectIfNeeded();
    }

    public synchronized void disconnect() {
        if (!connected) return;
        stopWatching();
        executor.execute(() -> {
            for (ParseLiveQueryClientCallbacks listener : listeners) listener.onLiveQueryClientDisconnected(this, true);
        });
    }

    private void stopWatching() {
        for (Object handle : watches.values()) LocalServer.unwatch(handle);
        watches.clear();
        connected = false;
    }

    @SuppressWarnings("unchecked")
    private <T extends ParseObject> void watch(ParseQuery<?> query, SubscriptionHandling<?> subscription) {
        SubscriptionHandling<T> handling = (SubscriptionHandling<T>) subscription;
        watches.put(query, LocalServer.watch((ParseQuery<T>) query, (event, object) ->
                executor.execute(() -> handling.didReceive(SubscriptionHandling.Event.valueOf(event), object))));
        executor.execute(handling::didSubscribe);
    }
}
