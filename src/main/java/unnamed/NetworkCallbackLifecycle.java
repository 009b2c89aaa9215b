/*
 * Ties a connectivity listener to start and stop lifecycle events through a MultiStateHolder
 * obtained from the application context. onStart adds the listener to the holder's set and has the
 * holder register its network callback. onStop removes the listener, and once the set is empty
 * while the holder's flag is set, it unregisters the callback and clears the flag. Both steps run
 * under the holder's lock, so starts and stops from different threads see one consistent listener
 * set.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.HashSet;

public final class NetworkCallbackLifecycle implements LifecycleAware {
    public final Context appContext;
    public final ConnectivityListener listener;

    public NetworkCallbackLifecycle(Context context, ConnectivityListener listener) {
        // Keeping the application context rather than the one passed in avoids holding an Activity
        // past its lifetime.
        this.appContext = context.getApplicationContext();
        this.listener = listener;
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStart() {
        MultiStateHolder multiStateHolder = MultiStateHolder.getInstance(this.appContext);
        ConnectivityListener connectivityListener = this.listener;
        synchronized (multiStateHolder) {
            ((HashSet)multiStateHolder.secondary).add(connectivityListener);
            multiStateHolder.registerNetworkCallback();
        }
    }

    @Override
    public final void onStop() {
        VariantHolder variantHolder;
        MultiStateHolder multiStateHolder = MultiStateHolder.getInstance(this.appContext);
        ConnectivityListener connectivityListener = this.listener;
        synchronized (multiStateHolder) {
            ((HashSet)multiStateHolder.secondary).remove(connectivityListener);
            // Unregister once the last listener is gone
            if (multiStateHolder.flag && ((HashSet)multiStateHolder.secondary).isEmpty()) {
                variantHolder = (VariantHolder) multiStateHolder.primary;
                ((ConnectivityManager) ((LazySupplier) variantHolder.holder).get()).unregisterNetworkCallback((ConnectivityCallback) variantHolder.state);
                multiStateHolder.flag = false;
            }
        }
    }
}
