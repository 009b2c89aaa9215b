/*
 * Registers two boolean measurement flags, defaultFlag and the stop_lgclid flag, through the
 * shared registry adapter when the class loads; both are created with false.
 */
package unnamed;

public final class GbraidFlags {
    public static final BooleanProperty defaultFlag;
    public static final BooleanProperty stopLgclidFlag;

    static {
        CallbackAdapter callbackAdapter = FlagRegistry.adapter;
        defaultFlag = callbackAdapter.createFlag("", false);
        stopLgclidFlag = callbackAdapter.createFlag("measurement.gbraid_campaign.stop_lgclid", false);
    }
}
