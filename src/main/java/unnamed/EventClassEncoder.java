/*
 * Encoder singleton that never encodes: encode throws whatever ClassRegistry.unsupported builds
 * for the object.
 */
package unnamed;

public final class EventClassEncoder implements Encoder {
    public static final EventClassEncoder INSTANCE = new EventClassEncoder();

    static {
        // Runs once at class initialization, registering an EncoderFactory built with 1 inside two
        // EncodedTypeV2 annotate layers around taggedEvent 2.
        ClassRegistry.register(ClassRegistry.annotateEvent(EncodedTypeV2.class, ClassRegistry.taggedEvent(ClassRegistry.annotateEvent(EncodedTypeV2.class, new EncoderFactory(1)), 2)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw ClassRegistry.unsupported(obj);
    }
}
