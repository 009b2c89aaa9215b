/*
 * Holds one shared instance, created once when the class is initialized.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class InstanceHolder2 {

    public static final InstanceHolder2 INSTANCE;

    static {
        InstanceHolder2 instanceHolder2 = new InstanceHolder2();
        new LinkedHashMap();
        INSTANCE = instanceHolder2;
    }
}
