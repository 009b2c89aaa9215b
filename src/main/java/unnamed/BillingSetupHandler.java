/*
 * Reacts to billing-client setup callbacks delivered through a java.lang.reflect proxy, choosing
 * what to do from the called method's name. A finished setup whose BillingResult reports response
 * code 0 sets the shared BillingState.connected flag to true and then runs the callback. A service
 * disconnect sets that same flag to false. BillingResult and its getResponseCode method are found
 * by reflection through ReflectionHelper, and nothing happens if either cannot be found. Any
 * throwable is passed to ErrorGuard.record, and once ErrorGuard.blockedTypes contains this handler
 * every call returns null at once.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BillingSetupHandler implements InvocationHandler {
    /**
     * Runs only after a successful setup, and only after the connected flag has been set to true.
     */
    public final Runnable callback;

    public BillingSetupHandler(final Runnable callback) {
        this.callback = callback;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        Set blockedTypes = ErrorGuard.blockedTypes;
        // This check comes before any work, so a handler in the blocked set ignores every
        // callback.
        if (blockedTypes.contains(this)) {
            return null;
        }

        try {
            // These getClass calls throw NullPointerException for a null proxy or method, and the
            // outer catch records it.
            proxy.getClass();
            method.getClass();
            if (Intrinsics.areEqual(method.getName(), "onBillingSetupFinished")) {
                // The BillingResult is taken as the first argument; if the args array is null it
                // stays null.
                Object billingResult = args != null ? CollectionGetter.getOrNull(0, args) : null;
                Class billingResultClass = ReflectionHelper.findClass("com.android.billingclient.api.BillingResult");
                if (billingResultClass != null) {
                    Method getResponseCode = ReflectionHelper.findMethod(billingResultClass, "getResponseCode");
                    if (getResponseCode != null) {
                        Object responseCode = ReflectionHelper.invokeMethod(billingResultClass, getResponseCode, billingResult);
                        // areEqual compares the boxed result with Integer 0, the billing library's
                        // OK code; a null or different result skips the success path.
                        if (Intrinsics.areEqual(responseCode, 0)) {
                            BillingStateCompanion companion = BillingState.companion;
                            AtomicBoolean connected;
                            // a blocked or failing read leaves the flag null; the resulting exception is recorded below
                            if (!blockedTypes.contains(BillingState.class)) {
                                try {
                                    connected = BillingState.connected;
                                } catch (Throwable t) {
                                    ErrorGuard.record(BillingState.class, t);
                                    connected = null;
                                }
                            } else {
                                connected = null;
                            }
                            connected.set(true);
                            this.callback.run();
                        }
                    }
                }
            } else {
                String name = method.getName();
                name.getClass();
                if (StringReplacer.matches(name, "onBillingServiceDisconnected", false)) {
                    BillingStateCompanion companion = BillingState.companion;
                    AtomicBoolean connected;
                    if (!blockedTypes.contains(BillingState.class)) {
                        try {
                            connected = BillingState.connected;
                        } catch (Throwable t) {
                            ErrorGuard.record(BillingState.class, t);
                            connected = null;
                        }
                    } else {
                        connected = null;
                    }
                    connected.set(false);
                }
            }
        } catch (Throwable t) {
            // The throwable is recorded under this handler, and the call still returns null.
            ErrorGuard.record(this, t);
        }

        return null;
    }
}
