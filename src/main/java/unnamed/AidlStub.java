/*
 * Abstract Binder base that implements AidlInterface and IInterface and exposes a static
 * interfaceId set to 0.
 */
package unnamed;

import android.os.Binder;
import android.os.IInterface;

public abstract class AidlStub extends Binder implements AidlInterface, IInterface {
    public static final int interfaceId;

    static {
        interfaceId = 0;
    }
}
