/*
 * Maps each Renderer constant's ordinal to a case number for switch statements: 1 for LATEST and 2
 * for LEGACY.
 */
package unnamed;

import com.google.android.gms.maps.MapsInitializer;

public abstract class RendererSwitchMap {
    public static final int[] $SwitchMap$com$google$android$gms$maps$MapsInitializer$Renderer;

    static {
        int[] ordinals = new int[MapsInitializer.Renderer.values().length];
        try {
            ordinals[MapsInitializer.Renderer.LATEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MapsInitializer.Renderer.LEGACY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$google$android$gms$maps$MapsInitializer$Renderer = ordinals;
    }
}
