/*
 * Encoder singleton whose encode always throws unsupportedType for the given object. When the
 * class loads, its static block registers and seals OptionsAnnotation bindings in ClassRegistry.
 */
package unnamed;

public final class ThrowingEncoder20 implements TypeEncoder {

    public static final ThrowingEncoder20 INSTANCE = new ThrowingEncoder20();

    static {
        Class<OptionsAnnotation> annotationClass = OptionsAnnotation.class;
        ClassRegistry.seal(ClassRegistry.bindClass(OptionsAnnotation.class, ClassRegistry.withIndex(ClassRegistry.bindClass(annotationClass, new EncoderFactoryV1(1)), 2)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw ClassRegistry.unsupportedType(obj);
    }
}
