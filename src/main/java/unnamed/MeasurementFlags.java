/*
 * A message type whose single default instance is registered at class load; dispatch answers
 * numbered requests with an initialized flag, schema info, a new instance, a builder or the
 * default instance.
 */
package unnamed;

public final class MeasurementFlags extends GeneratedMessage2 implements MessageOrBuilder {
    private static final MeasurementFlags DEFAULT_INSTANCE = new MeasurementFlags();

    private int bitField0;
    private boolean pending;
    private int offset;
    private boolean enabled;
    private int count;
    private int index;
    private boolean active;
    /**
     * limit starts at -1 instead of zero, and enabledByDefault and visible start true, so unset
     * fields keep these values.
     */
    private int limit = -1;
    private ImmutableBytes payload = ImmutableBytes.EMPTY;
    private String name = "";
    private boolean enabledByDefault = true;
    private boolean visible = true;


    static {
        GeneratedMessage2.registerDefaultInstance(MeasurementFlags.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(final int n, final GeneratedMessage2 pair) {
        // Requests are numbered from 1, so request 1 maps to case 0; request 2 (case 1) and any
        // unlisted number return null.
        final int n2 = n - 1;
        switch (n2) {
            case 0: {
                // Returns 1 unconditionally, so the message always reports itself as initialized.
                return (byte) 1;
            }
            case 2: {
                final String str;
                final EnumValueVerifier w;
                // The array pairs entries with enum verifiers; TYPE_VERIFIER appears at two
                // positions.
                final Object[] array = {"", "", "", "", EnumValueVerifier.STATUS_VERIFIER, "", "", "", "", "", "", w = EnumValueVerifier.TYPE_VERIFIER, "", w, ""};
                str = "";
                return new RawMessageInfo(MeasurementFlags.DEFAULT_INSTANCE, str, array);
            }
            case 3: {
                return new MeasurementFlags();
            }
            case 4: {
                final MessageBuilder builder = new MessageBuilder(27, MeasurementFlags.DEFAULT_INSTANCE);
                return builder;
            }
            case 5: {
                return MeasurementFlags.DEFAULT_INSTANCE;
            }
            default:
                return null;
        }
    }
}
