/*
 * Service connection that, once connected, turns the raw binder into a billing service proxy by
 * calling the stub's asInterface through reflection. It then publishes that proxy in
 * BillingTracker.billingService. The reflective call is skipped when CrashGuard lists
 * BillingReflection as disabled, and any Throwable from it is recorded against that class. In both
 * of those cases null is published. Disconnection does nothing, so the last published value stays.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BillingServiceConnection implements ServiceConnection {
    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        AtomicBoolean started = BillingTracker.started;
        Context context = AppContextProvider.getContext();
        BillingReflection reflection = BillingReflection.INSTANCE;
        boolean isDisabled = CrashGuard.disabledClasses.contains(BillingReflection.class);
        Object service = null;
        if (!isDisabled) {
            try {
                Object[] args = {iBinder};
                // The binder is the only element of the argument array passed on to asInterface.
                service = BillingReflection.INSTANCE.invokeMethod(context, "com.android.vending.billing.IInAppBillingService$Stub", "asInterface", null, args);
            } catch (Throwable e) {
                CrashGuard.recordFailure(BillingReflection.class, e);
            }
        }
        // This runs on every connect, so a failed reconnect replaces an earlier proxy with null.
        BillingTracker.billingService = service;
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
    }
}
