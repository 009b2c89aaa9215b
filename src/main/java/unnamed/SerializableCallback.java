/*
 * Single-method callback that receives one Serializable result through onResult.
 */
package unnamed;

import java.io.Serializable;

public interface SerializableCallback {
    void onResult(Serializable result);
}
