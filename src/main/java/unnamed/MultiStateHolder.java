/*
 * One class fills several unrelated roles, chosen by constructor and recorded in kind, and
 * primary, secondary and flag mean something different in each role. From a Context it is a
 * connectivity monitor that registers a default-network callback (0). It can also be a status with
 * message and exception (1), a broadcast-receiver wrapper (2), a Glide registry supplier guarded
 * against recursion (3), a request tracker holding weak and strong sets (int constructor other
 * than 6), or a listener holder that gives its listener to a client or registry (5). Methods cast
 * the fields for one role, so calling one on another role's instance can throw ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Trace;
import android.util.Log;

import com.bumptech.glide.util.pool.GlideTrace;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

public class MultiStateHolder implements ValueSupplier, HolderProvider, RemoteCallback {

    /**
     * Shared kind-1 instance with flag set and no message or exception.
     */
    public static final MultiStateHolder EMPTY =
            new MultiStateHolder(true, null, null);

    public static volatile MultiStateHolder instance;
    public final int kind;
    public Object primary;
    public final Object secondary;
    public boolean flag;

    public static MultiStateHolder getInstance(Context context) {
        // Double-checked lazy singleton: volatile makes the fully built instance visible to other
        // threads, and only the application context is stored.
        if (instance == null) {
            synchronized (MultiStateHolder.class) {
                if (instance == null) {
                    instance = new MultiStateHolder(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Connectivity role: secondary starts as an empty set, and registerNetworkCallback does
     * nothing while it stays empty; primary pairs a context-backed manager holder with a notifier
     * that points back to this object.
     */
    public MultiStateHolder(Context context) {
        this.kind = 0;
        this.secondary = new HashSet();
        ContextCache contextCache = new ContextCache(context);
        ValueHolder managerHolder = new ValueHolder(contextCache);
        ListenerNotifier notifier = new ListenerNotifier(this);
        VariantHolder monitor = new VariantHolder(managerHolder, notifier);
        this.primary = monitor;
    }

    /**
     * Kind 6 gets a list and a map; any other kind gets a weak-keyed set in primary and a strong
     * set in secondary, which are the pair release works on.
     */
    public MultiStateHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                this.primary = new ArrayList();
                this.secondary = new HashMap();
                this.flag = false;
                return;
            default:
                this.primary = Collections.newSetFromMap(new WeakHashMap());
                this.secondary = new HashSet();
        }
    }

    public MultiStateHolder(com.bumptech.glide.Glide glide, ArrayList modules, KindedObject extra) {
        this.kind = 3;
        this.primary = glide;
        this.secondary = modules;
    }

    public MultiStateHolder(Context context, Handler handler, ReceiverListener listener) {
        this.kind = 2;
        this.primary = context.getApplicationContext();
        this.secondary = new CallbackReceiver(this, handler, listener);
    }

    public MultiStateHolder(ListenerRegistry registry, ValueHolder holder) {
        this.kind = 5;
        this.secondary = registry;
        this.flag = true;
        this.primary = holder;
    }

    public MultiStateHolder(boolean flag, String message, Exception exception) {
        this.kind = 1;
        this.flag = flag;
        this.primary = message;
        this.secondary = exception;
    }

    public static MultiStateHolder fromMessage(String message) {
        return new MultiStateHolder(false, message, null);
    }

    public static MultiStateHolder fromException(String message, Exception exception) {
        return new MultiStateHolder(false, message, exception);
    }

    /**
     * A null request counts as released. Otherwise the request is removed from both sets and
     * cleared only if either set held it; a request in neither set returns false and is left
     * uncleared.
     */
    public boolean release(TrackedRequest request) {
        boolean removed = true;
        if (request == null) {
            return true;
        } else {
            boolean wasTracked = ((Set<TrackedRequest>) this.primary).remove(request);
            // Both removals always run, so a request that sits in both sets ends up in neither.
            if (((HashSet) this.secondary).remove(request)) {
                wasTracked = true;
            }

            if (!wasTracked) {
                removed = false;
            }

            if (removed) {
                request.clear();
            }

            return removed;
        }
    }

    @Override
    public void accept(Object clientObject, Object sourceObject) {
        RegisteredListener listener;
        ServiceClient client = (ServiceClient) clientObject;
        TaskCompletionSource source = (TaskCompletionSource) sourceObject;
        boolean enabled;
        // The listener is read and the holder emptied under one lock, so two concurrent accepts
        // never both unregister it; when no listener is held the task completes with false.
        synchronized (this) {
            listener = (RegisteredListener) ((ValueHolder) this.primary).value;
            enabled = this.flag;
            ((ValueHolder) this.primary).value = null;
        }

        if (listener == null) {
            source.setResult(Boolean.FALSE);
        } else {
            client.unregisterListener(listener, enabled, source);
        }
    }

    @Override
    public synchronized void updateHolder(ValueHolder holder) {
        ValueHolder current = (ValueHolder) this.primary;
        if (current != holder) {
            current.value = null;
            this.primary = holder;
        }
    }

    public void registerNetworkCallback() {
        // This runs only when no callback is registered yet and at least one listener is present;
        // flag records success, so a failed attempt is tried again on the next call.
        if (!this.flag && !((HashSet) this.secondary).isEmpty()) {
            boolean notRegistered = false;
            VariantHolder monitor = (VariantHolder) this.primary;
            ValueHolder managerHolder = (ValueHolder) monitor.holder;
            Network activeNetwork = ((ConnectivityManager) managerHolder.get()).getActiveNetwork();
            boolean connected;
            if (activeNetwork != null) {
                connected = true;
            } else {
                connected = false;
            }

            // The initial connected state comes from whether an active network exists at
            // registration time.
            monitor.enabled = connected;

            boolean registered;
            try {
                ((ConnectivityManager) managerHolder.get()).registerDefaultNetworkCallback((DefaultNetworkCallback) monitor.state);
                registered = true;
            } catch (RuntimeException e) {
                registered = notRegistered;
                if (Log.isLoggable("ConnectivityMonitor", 5)) {
                    Log.w("ConnectivityMonitor", "Failed to register callback", e);
                }
            }

            this.flag = registered;
        }
    }

    public void unregisterReceiver() {
        CallbackReceiver receiver = (CallbackReceiver) this.secondary;
        Context context = (Context) this.primary;
        // The receiver is unregistered only while flag is set, and flag is reset afterwards, so a
        // second call does nothing.
        if (this.flag) {
            context.unregisterReceiver(receiver);
            this.flag = false;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 4:
                String base = super.toString();
                // Request-tracker toString reports the size of primary's set and the flag as the
                // paused state.
                int requestCount = ((Set<?>) this.primary).size();
                boolean paused = this.flag;
                return base + "{numRequests=" + requestCount + ", isPaused=" + paused + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public synchronized ValueHolder getHolder() {
        return (ValueHolder) this.primary;
    }

    @Override
    public void disconnect() {
        RegisteredListener listener;
        synchronized (this) {
            // flag is cleared under the lock, but unlike accept the holder keeps its listener; the
            // registry is notified outside the lock.
            this.flag = false;
            listener = (RegisteredListener) ((ValueHolder) this.primary).value;
        }

        if (listener != null) {
            ((ListenerRegistry) this.secondary).notifyRemoved(listener, 2441);
        }
    }

    public String getTag() {
        return (String) this.primary;
    }

    @Override
    public Object get() {
        // flag marks a build in progress, so a nested get during createRegistry throws. The
        // finally block resets it and closes the trace section even when creation fails, which
        // lets a later call try again.
        if (this.flag) {
            throw new IllegalStateException(
                    "Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!");
        } else {
            GlideTrace.beginSection("Glide registry");
            this.flag = true;

            Object registry;
            try {
                registry = RegistryFactory.createRegistry((com.bumptech.glide.Glide) this.primary, (ArrayList) this.secondary);
            } finally {
                this.flag = false;
                GlideTrace.endSection();
            }

            return registry;
        }
    }
}
