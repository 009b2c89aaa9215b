/*
 * Makes a bw5 that also implements qw5, forwarding its three arguments to bw5 unchanged.
 */
package unnamed;

import android.os.IBinder;

public final class ow5 extends bw5 implements qw5 {
    public ow5(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }
}
