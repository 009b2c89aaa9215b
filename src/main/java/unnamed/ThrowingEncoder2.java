/*
 * The static block builds a chain of protobuf annotations carrying tags 1, 2 and 3 when the class
 * loads.
 */
package unnamed;

/**
 * Encoder implementation that throws all the time.
 */
public final class ThrowingEncoder2 implements Encoder {

    public static final ThrowingEncoder2 INSTANCE = new ThrowingEncoder2();

    static {
        ClassRegistry.build(ClassRegistry.annotate(ProtobufAnnotation.class, ClassRegistry.withTag(ClassRegistry.annotate(ProtobufAnnotation.class, ClassRegistry.withTag(ClassRegistry.annotate(ProtobufAnnotation.class, new ProtobufTag(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object ctx) {
        // The exception is built by ClassRegistry.unsupported from the rejected object and thrown
        // here.
        throw ClassRegistry.unsupported(obj);
    }
}
