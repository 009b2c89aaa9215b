/*
 * Exposes an array of Play services Feature objects through one method.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public interface FeatureProvider {
    Feature[] getAvailableFeatures();
}
