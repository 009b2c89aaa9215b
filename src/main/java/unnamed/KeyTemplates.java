/*
 * Holds static key-type constants for AES-GCM-SIV, all built once when the class first loads.
 */
package unnamed;

public abstract class KeyTemplates {

    public static final PrimitivePair classPair = new PrimitivePair(SivKey.class, SivPrimitive.class);
    public static final KeyFormat fixedSize = new KeyFormat(3);
    public static final KeyBuilder factory = new KeyBuilder();
    public static final KeyTypeDescriptor aesGcmSivKeyTemplate;

    static {
        // Setup has to run before the key type is created.
        CryptoSetup.ensureReady();
        // Assigned in the static block rather than at declaration, so the setup call above is
        // guaranteed to come first.
        aesGcmSivKeyTemplate = new KeyTypeDescriptor("type.googleapis.com/google.crypto.tink.AesGcmSivKey", 2);
    }
}
