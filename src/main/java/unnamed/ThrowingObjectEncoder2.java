/*
 * Singleton encoder whose encode always throws ClassRegistry.unsupported for the value. Loading
 * the class also registers EncoderFactoryV1(1) for OptionsAnnotation.
 */
package unnamed;

public final class ThrowingObjectEncoder2 implements Encoder {
    public static final ThrowingObjectEncoder2 INSTANCE;

    @Override
    public void encode(Object value, Object context) {
        throw ClassRegistry.unsupported(value);
    }

    static {
        ThrowingObjectEncoder2 instance = new ThrowingObjectEncoder2();
        INSTANCE = instance;
        ClassRegistry.register(ClassRegistry.withEncoder(OptionsAnnotation.class, new EncoderFactoryV1(1)));
    }


}
