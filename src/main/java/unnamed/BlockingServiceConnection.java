/*
 * Waits on a binding to an Android service: when the service connects, the binder is stored and
 * the latch is released, so a thread blocked on the latch can go on. A null binding also releases
 * the latch but leaves the binder null, so a waiter must check the field after waking.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.CountDownLatch;

public final class BlockingServiceConnection implements ServiceConnection {
    public IBinder binder;
    /**
     * Count of one, so the first connect or null-binding callback releases every waiter; later
     * callbacks have no further effect on it.
     */
    public final CountDownLatch latch = new CountDownLatch(1);

    public BlockingServiceConnection() {
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // getClass() on each argument throws NullPointerException early on a null component or
        // binder.
        componentName.getClass();
        iBinder.getClass();
        // Stored before countDown so a thread woken by the latch sees the binder.
        this.binder = iBinder;
        this.latch.countDown();
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        componentName.getClass();
    }

    /**
     * Without this countDown, a service that returns no binder would leave a waiter blocked
     * forever.
     */
    @Override
    public final void onNullBinding(ComponentName componentName) {
        componentName.getClass();
        this.latch.countDown();
    }
}
