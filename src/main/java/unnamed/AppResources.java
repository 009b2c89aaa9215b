/*
 * Abstract Resources subclass constructed through super(null).
 */
package unnamed;

import android.content.res.Resources;

public abstract class AppResources extends Resources {
    protected AppResources() {
        super(null);
    }
}
