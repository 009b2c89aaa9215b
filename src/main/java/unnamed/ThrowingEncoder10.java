/*
 * Encoder that rejects every value by throwing the exception ClassRegistry.encodingException
 * builds for it. Its static block registers EncodedTypeV2 in ClassRegistry by chaining addEncoder
 * and setVersion calls, starting from an EncoderFactory(1) and then applying version 2 and version
 * 3.
 */
package unnamed;

public final class ThrowingEncoder10 implements kj3 {
	public static final ThrowingEncoder10 INSTANCE = new ThrowingEncoder10();

	public ThrowingEncoder10() {
	}

	@Override
	public final void encode(Object o, Object object) {
		throw ClassRegistry.encodingException(o);
	}

	static {
		Class<EncodedTypeV2> clazz = EncodedTypeV2.class;
		Class<EncodedTypeV2> clazz2 = EncodedTypeV2.class;
		// The calls nest from the inside out: the innermost addEncoder runs first, and register
		// receives the final result.
		ClassRegistry.register(ClassRegistry.addEncoder(EncodedTypeV2.class,
				ClassRegistry.setVersion(ClassRegistry.addEncoder(clazz2,
						ClassRegistry.setVersion(ClassRegistry.addEncoder(clazz, new EncoderFactory(1)), 2)), 3)));
	}
}
