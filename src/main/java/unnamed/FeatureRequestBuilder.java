/*
 * Collects the settings for a FeatureRequest and builds it. build() goes through
 * Preconditions.checkArgument when no execute parameter is set. Unless featureCheckSkipped is set,
 * it then recomputes featuresAvailable from the features array. Finally it passes itself,
 * features, that flag and minVersion to the FeatureRequest constructor.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public final class FeatureRequestBuilder {

    public ExecuteRequest executeParameter;
    public Feature[] features;
    public int minVersion;
    public boolean featuresAvailable;
    public boolean featureCheckSkipped;

    public final FeatureRequest build() {
        Preconditions.checkArgument("execute parameter required", this.executeParameter != null);
        // With featureCheckSkipped true, whatever featuresAvailable the caller set is passed
        // through unchanged.
        if (!this.featureCheckSkipped) {
            Feature[] featureArr = this.features;
            // True only for a non-empty array whose entries all have the flag set.
            boolean allAvailable = false;
            if (featureArr != null && featureArr.length != 0) {
                int i = 0;
                while (true) {
                    if (i >= featureArr.length) {
                        allAvailable = true;
                        break;
                    } else if (!featureArr[i].d) {
                        break;
                    } else {
                        i++;
                    }
                }
            }
            this.featuresAvailable = allAvailable;
        }
        return new FeatureRequest(this, this.features, this.featuresAvailable, this.minVersion);
    }
}
