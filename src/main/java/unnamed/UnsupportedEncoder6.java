/*
 * Encoder singleton whose encode throws the exception built by EncoderSupport.unsupported for
 * every item.
 */
package unnamed;

public final class UnsupportedEncoder6 implements Encoder {
	public static final UnsupportedEncoder6 INSTANCE = new UnsupportedEncoder6();

	@Override
	public final void encode(Object item, Object encoderContext) {
		throw EncoderSupport.unsupported(item);
	}

	static {
		Class<OptionsAnnotation> optionsClazz = OptionsAnnotation.class;
		EncoderFactoryV1 v1Decoder = new EncoderFactoryV1(1);
		// Adds a factory for OptionsAnnotation, applies index 2 and adds a second factory for the
		// same class before registering the result.
		EncoderSupport.registry(EncoderSupport.addFactory(OptionsAnnotation.class, EncoderSupport.withIndex(EncoderSupport.addFactory(optionsClazz, v1Decoder), 2)));
	}
}
