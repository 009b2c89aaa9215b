/*
 * Protocol-buffer style message holding audio settings. It is registered with a default instance
 * so the runtime can create, build and describe it through dynamicMethod. The static setters write
 * a field and set that field's presence bit in bitField0, and the constructor fills in the
 * non-zero defaults.
 */
package unnamed;

public final class AudioSettings extends GeneratedMessage2 implements gw6 {
    /**
     * Shared prototype used by newBuilder and dynamicMethod. Its initializer runs before the
     * static block below registers it.
     */
    private static final AudioSettings DEFAULT_INSTANCE = new AudioSettings();
    private int bitField0;
    private ConfigMessage config;
    private ByteString audioData;
    private FormatMessage audioFormat;
    private int channelCount;
    private float threshold;
    private float gain;
    private int mode;
    private int width;
    private int height;
    private int levels;
    private String sessionId;

    static {
        GeneratedMessage2.registerDefaultInstance(AudioSettings.class, DEFAULT_INSTANCE);
    }

    /**
     * These are the values a fresh message reports until they are set otherwise. sessionId and
     * audioData start empty.
     */
    public AudioSettings() {
        this.sessionId = "";
        this.audioData = ByteString.EMPTY;
        this.channelCount = 10;
        this.threshold = 0.5f;
        this.gain = 0.05f;
        this.mode = 1;
        this.width = 320;
        this.height = 4;
        this.levels = 2;
    }

    public static MessageBuilder3 newBuilder() {
        return (MessageBuilder3) DEFAULT_INSTANCE.newBuilderInstance();
    }

    /**
     * Marks config present with bit 0x20. Unlike setAudioData, it does not reject null.
     */
    public static void setConfig(AudioSettings audioSettings, ConfigMessage opusConfig) {
        audioSettings.config = opusConfig;
        audioSettings.bitField0 |= 0x20;
    }

    public static void setAudioData(AudioSettings audioSettings, ByteString audioData) {
        // getClass() throws NullPointerException on null before the bit or the field is touched.
        audioData.getClass();
        audioSettings.bitField0 |= 0x2;
        audioSettings.audioData = audioData;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessage2 arg) {
        // The argument is one-based. 1 yields byte 1, 3 yields the field layout info, 4 a fresh
        // message, 5 a builder on the default instance and 6 the default itself. Any other value,
        // including 2, yields null.
        return switch (methodToInvoke - 1) {
            case 0 -> (byte) 1;
            case 1 -> null;
            case 2 -> {
                Object[] objects = new Object[]{
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        ""
                };
                AudioSettings defaultInstance = DEFAULT_INSTANCE;
                yield new RawMessageInfo(defaultInstance, "", objects);
            }
            case 3 -> new AudioSettings();
            case 4 -> new MessageBuilder3(DEFAULT_INSTANCE);
            case 5 -> DEFAULT_INSTANCE;
            default -> null;
        };
    }
}
