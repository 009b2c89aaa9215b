/*
 * Abstract ClientBase whose subclasses report feature support, available features and version for
 * a ConnectionCallbacks; the type goes to ClientBase.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public abstract class FeatureApiClient extends ClientBase {
	public abstract boolean isFeatureSupported(ConnectionCallbacks connectionCallbacks);

	public abstract Feature[] getAvailableFeatures(ConnectionCallbacks connectionCallbacks);

	public abstract int getVersion(ConnectionCallbacks connectionCallbacks);

	public FeatureApiClient(int type) {
		super(type);
	}
}
