/*
 * A binder interface receiving a batch as a List; calls may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface TelemetryBatchCallback extends IInterface {
    void onDataBatch(List list) throws RemoteException;
}
