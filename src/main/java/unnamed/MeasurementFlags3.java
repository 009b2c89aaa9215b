/*
 * Holds one long-valued flag for the storage consent support version, read through the registry's
 * shared provider, with 203600 as its default.
 */
package unnamed;

public final class MeasurementFlags3 {
    public static final LongFlag STORAGE_CONSENT_SUPPORT_FLAG;

    static {
        FlagProvider flagProvider = (FlagProvider) FlagsRegistry.PROVIDER.value;
        STORAGE_CONSENT_SUPPORT_FLAG = new LongFlag("measurement.service.storage_consent_support_version", flagProvider, 203600L);
    }
}
