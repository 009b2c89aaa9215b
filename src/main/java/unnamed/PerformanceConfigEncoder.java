/*
 * Encodes a PerformanceConfig into a DataEncoderContext as three named fields, through a shared
 * singleton instance.
 */
package unnamed;

import java.io.IOException;

public final class PerformanceConfigEncoder implements ValueEncoder {
    public static final PerformanceConfigEncoder INSTANCE;
    public static final EncoderField CRASHLYTICS_KEY;
    public static final EncoderField PERFORMANCE_KEY;
    public static final EncoderField SESSION_SAMPLING_RATE_KEY;
    
    @Override
    public final void encode(final Object value, final Object context) throws IOException {
        final PerformanceConfig performanceConfig = (PerformanceConfig)value;
        final DataEncoderContext dataEncoderContext = (DataEncoderContext)context;
        // Fields are written in this order; the first two go through add and the sampling rate
        // goes through addDouble as a double.
        dataEncoderContext.add(PerformanceConfigEncoder.PERFORMANCE_KEY, performanceConfig.performance);
        dataEncoderContext.add(PerformanceConfigEncoder.CRASHLYTICS_KEY, performanceConfig.crashlytics);
        dataEncoderContext.addDouble(PerformanceConfigEncoder.SESSION_SAMPLING_RATE_KEY, performanceConfig.sessionSamplingRate);
    }
    
    static {
        // The field keys are built once here, and each name string is the key its field is written
        // under.
        INSTANCE = new PerformanceConfigEncoder();
        PERFORMANCE_KEY = EncoderField.named("performance");
        CRASHLYTICS_KEY = EncoderField.named("crashlytics");
        SESSION_SAMPLING_RATE_KEY = EncoderField.named("sessionSamplingRate");
    }
}
