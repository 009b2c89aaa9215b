/*
 * Returns a per-install identifier kept in app-private shared preferences and generates a random
 * UUID the first time one is asked for. COMPONENT declares that building this provider needs the
 * SDK dependency and a Context.
 */
package unnamed;

import android.content.Context;

import java.util.UUID;

public final class InstanceIdProvider {
    public static final Component COMPONENT;
    public final Context context;

    static {
        Builder builder = Component.builder(InstanceIdProvider.class);
        builder.add(ComponentDependency.required(MlSdkDependency.class));
        builder.add(ComponentDependency.required(Context.class));
        builder.factory = new ComponentFactory(24);
        COMPONENT = builder.build();
    }

    public InstanceIdProvider(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so that concurrent first calls on one instance cannot store two different ids.
     * apply saves in the background but updates the in-memory preferences at once, so later reads
     * see the new id.
     */
    public final synchronized String getInstanceId() {
        String id = context.getSharedPreferences("com.google.mlkit.internal", 0).getString("ml_sdk_instance_id", null);
        if (id != null) {
            return id;
        }
        String id2 = UUID.randomUUID().toString();
        context.getSharedPreferences("com.google.mlkit.internal", 0).edit().putString("ml_sdk_instance_id", id2).apply();
        return id2;
    }
}
