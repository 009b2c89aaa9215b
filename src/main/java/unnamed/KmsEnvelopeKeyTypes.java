/*
 * Holds static key-type constants: a scheduled action for the envelope key type URL, a raw key
 * format, and the pairing of the envelope key class with the AEAD primitive class. Crypto setup
 * runs first, so all three are created after it.
 */
package unnamed;

public abstract class KmsEnvelopeKeyTypes {
    public static final ScheduledAction kmsEnvelopeKeyType;
    public static final KeyFormat rawKeyFormat;
    public static final PrimitivePair keyTypeRegistry;

    static {
        CryptoSetup.ensureInitialized();
        kmsEnvelopeKeyType = new ScheduledAction("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey", 2);
        rawKeyFormat = new KeyFormat(6);
        keyTypeRegistry = new PrimitivePair(EnvelopeAeadKey.class, AeadPrimitive.class);
    }
}
