/*
 * Binder interface for Room's multi-instance invalidation service, declaring a broadcast of table
 * names with a client id.
 */
package unnamed;

import android.os.IInterface;

public interface InvalidationService extends IInterface {
    String descriptor = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');

    void broadcastInvalidation(String[] tables, int clientId);
}
