/*
 * Lite protobuf message holding an optional header and config. dynamicMethod supplies the runtime
 * with the default instance, new instances, builders, schema info and a lazily created parser. The
 * getters return each field type's default instance when that field is unset, and parseFrom parses
 * bytes against the shared DEFAULT_INSTANCE created in the static block.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaeh;

public final class TimelineProto extends GeneratedMessageLite {

    private static final TimelineProto DEFAULT_INSTANCE;
    /**
     * Presence bits; bit value 1 is set by setHeader.
     */
    private int bitField;
    private TimelineHeader header;
    private TimelineConfig config;
    /**
     * Volatile so a parser published under the lock is seen fully built by threads that skip the
     * lock.
     */
    private static volatile Parser parser;

    @Override
    public final Object dynamicMethod(int method) {
        switch(method - 1){
            case 0:
                return (Object) (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                TimelineProto defaultInstance = DEFAULT_INSTANCE;
                return new MessageSchemaInfo(defaultInstance, "", objects);
            case 3:
                return new TimelineProto();
            case 4:
                return new TimelineBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the first read avoids locking once a parser exists, and
                // the second read inside the lock stops two threads from each creating one.
                Parser result = parser;
                if(result == null) {
                    synchronized(TimelineProto.class) {
                        result = parser;
                        if (result == null) {
                            result = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            parser = result;
                        }
                    }
                }

                return result;
            default:
                throw null;
        }
    }

    public static TimelineProto parseFrom(byte[] bytes, InstanceHolder registry) throws zzaeh {
        return (TimelineProto)GeneratedMessageLite.parsePartialFrom(DEFAULT_INSTANCE, bytes, registry);
    }

    public final TimelineHeader getHeader() {
        TimelineHeader value = header;
        // Never returns null; an unset header reads as TimelineHeader's default instance.
        return value == null ? TimelineHeader.getDefaultInstance() : value;
    }

    public final TimelineConfig getConfig() {
        TimelineConfig value = config;
        return value == null ? TimelineConfig.getDefaultInstance() : value;
    }

    public static TimelineBuilder newBuilder() {
        return (TimelineBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setHeader(TimelineHeader header) {
        this.header = header;
        this.bitField |= 1;
    }

    static {
        // Registration has to happen before parseFrom or newBuilder use DEFAULT_INSTANCE, which
        // the static block guarantees.
        DEFAULT_INSTANCE = new TimelineProto();
        GeneratedMessageLite.registerDefaultInstance(TimelineProto.class, DEFAULT_INSTANCE);
    }
}
