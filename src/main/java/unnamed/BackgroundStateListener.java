/*
 * Forwards a background-state change to every RemoteConfig in ConfigInstanceRegistry.instances.
 * The loop runs while holding the ConfigInstanceRegistry class lock, so code synchronized on that
 * lock cannot change the map mid-loop.
 */
package unnamed;

import java.util.Collection;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

public final class BackgroundStateListener implements BackgroundListener {

    public static final AtomicReference pendingListener = new AtomicReference();

    @Override
    public final void onBackgroundStateChanged(boolean z) {
        Random random = ConfigInstanceRegistry.random;
        synchronized (ConfigInstanceRegistry.class) {
            for (RemoteConfig config : (Collection<RemoteConfig>) ConfigInstanceRegistry.instances.values()) {
                config.onBackgroundChanged(z);
            }
        }
    }
}
