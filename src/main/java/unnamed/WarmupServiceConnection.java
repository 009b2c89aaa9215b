/*
 * Binds to the tabs service only long enough to request a warmup, then unbinds itself through the
 * stored context.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;

public final class WarmupServiceConnection extends TabsServiceConnection {
    public final Context context;

    public WarmupServiceConnection(Context context) {
        this.context = context;
    }

    @Override
    public final void onTabsServiceConnected(ComponentName componentName, TabsClient client) {
        try {
            // A failed remote call is ignored so that the unbind below still runs.
            client.service.warmup(0L);
        } catch (RemoteException ignored) {
        }
        this.context.unbindService(this);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
    }
}
