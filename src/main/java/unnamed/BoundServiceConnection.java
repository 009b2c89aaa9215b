/*
 * Binds to a service for one ServiceConfig request and passes the binding callbacks on to every
 * ServiceConnection stored in connections. bind builds the intent, binds through owner.tracker
 * with this object as the connection, and posts a timeout message. onServiceConnected and
 * onServiceDisconnected cancel that message. Both callbacks run under owner.lock, record the
 * binder and component name, forward the event to each stored connection and then update state.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.StrictMode;
import android.os.StrictMode.VmPolicy;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zzaf;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Executor;

public final class BoundServiceConnection
    implements
        ServiceConnection
{
    public final ServiceSupervisor
        owner;

    public final ServiceConfig
        request;

    /**
     * Holds the result of the last tracker bind call, so it becomes false when the bind is
     * refused.
     */
    public boolean
        bound;

    /**
     * Each value must be a ServiceConnection, because both callbacks cast every value to that type
     * before forwarding.
     */
    public final HashMap
        connections
            = new HashMap();

    /**
     * Connection state is 2 when not connected (initially, after a refused bind and after a
     * disconnect), 3 once bind gets an intent, and 1 once connected.
     */
    public int
        state
            = 2;

    public ComponentName
        componentName;

    public IBinder
        binder;

    public BoundServiceConnection(
        ServiceSupervisor
            owner,
        ServiceConfig
            request
    ) {
        this.owner = owner;
        this.request = request;
    }

    public final ConnectionResult bind(
        String
            action,
        Executor
            executor
    ) {
        final Intent
            intent;

        // If the intent can't be built, bind returns the ConnectionResult carried by the zzaf
        // exception and leaves state unchanged.
        try {
            intent
                = ServiceIntents.buildIntent(
                    owner.context,
                    request
                );

        } catch (zzaf exc) {
            return exc.a;
        }

        state = 3;

        // Saves the current VM policy so that the finally block restores it whatever the outcome.
        // On API 31 and above a relaxed copy is installed only for the duration of the bind call.
        final VmPolicy
            threadPolicy
                = StrictMode.getVmPolicy();

        if (Build.VERSION.SDK_INT >= 31) {
            final VmPolicy
                policy
                    = StrictModeCompat.relaxPolicy(
                        new VmPolicy.Builder(threadPolicy)
                    ).build();

            StrictMode.setVmPolicy(policy);
        }

        try {
            final boolean
                bound2
                    = owner.tracker.bind(
                        owner.context,
                        action,
                        intent,
                        this,
                        4225,
                        executor
                    );

            bound = bound2;

            if (!bound2) {
                // If the bind fails, update our state to reflect that immediately.
                state
                    = 2;

                // unbindService throws IllegalArgumentException for a connection that isn't
                // registered, which a refused bind may leave behind, so that exception is ignored
                // here.
                try {
                    owner.tracker.unbind(
                        owner.context,
                        this
                    );

                } catch (IllegalArgumentException
                    ignored
                ) {}

                return new ConnectionResult(
                    16,
                    null,
                    null
                );
            }

            // Posts message 1 with request as its object after bindTimeoutMillis. Both callbacks
            // remove messages matching that same what and object, so the message is delivered only
            // if neither callback arrives first.
            owner.handler.sendMessageDelayed(
                owner.handler.obtainMessage(
                    1,
                    request
                ),
                owner.bindTimeoutMillis
            );

            return ConnectionResult.RESULT_SUCCESS;

        } finally {
            StrictMode.setVmPolicy(threadPolicy);
        }
    }

    @Override // android.content.ServiceConnection
    public final void onBindingDied(ComponentName componentName) {
        // A dead binding goes through the disconnect path: the binder is cleared, every stored
        // connection is notified and state returns to 2.
        onServiceDisconnected(componentName);
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(
        ComponentName
            componentName,
        IBinder
            binder
    ) {
        synchronized (owner.lock) {
            owner.handler.removeMessages(1, request);

            this.binder
                = binder;

            this.componentName
                = componentName;

            final Iterator
                iterator
                    = (connections.values()).iterator();

            while (iterator.hasNext()) {
                final ServiceConnection
                    serviceConnection
                        = (ServiceConnection) iterator.next();

                serviceConnection.onServiceConnected(
                    componentName,
                    binder
                );
            }

            // state becomes 1 only after every stored connection has been told about the new
            // binder.
            state = 1;
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(
        ComponentName
            componentName
    ) {
        synchronized (owner.lock) {
            owner.handler.removeMessages(1, request);

            binder
                = null;

            this.componentName
                = componentName;

            final Iterator
                iterator
                    = (connections.values()).iterator();

            while (iterator.hasNext()) {
                final ServiceConnection
                    serviceConnection
                        = (ServiceConnection) iterator.next();

                serviceConnection.onServiceDisconnected(componentName);
            }

            // The last componentName is kept after a disconnect, while binder is set to null.
            state = 2;
        }
    }
}
