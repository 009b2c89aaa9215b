/*
 * Holds HPKE key descriptors that are built once when the class loads: a proto-to-primitive pair
 * for private keys and one for public keys, a type object for each key, and a key format.
 */
package unnamed;

public abstract class HpkeKeyTemplates {
    public static final PrimitivePair PRIMITIVE_PAIR = new PrimitivePair(HpkePrivateKeyProto.class, PrivateKeyPrimitive.class);
    public static final PrimitivePair PUBLIC_PRIMITIVE_PAIR = new PrimitivePair(HpkePublicKeyProto.class, PublicKeyPrimitive.class);
    public static final PrivateKeyType PRIVATE_KEY_TYPE;
    public static final ScheduledAction PUBLIC_KEY_TYPE;
    public static final KeyFormat KEY_FORMAT;

    static {
        // Each message class is registered just before its key type object is created.
        HpkePrivateKeyMessage.ensureRegistered();
        PRIVATE_KEY_TYPE = new PrivateKeyType("type.googleapis.com/google.crypto.tink.HpkePrivateKey", 3);
        HpkePublicKeyMessage.ensureRegistered();
        PUBLIC_KEY_TYPE = new ScheduledAction("type.googleapis.com/google.crypto.tink.HpkePublicKey", 4);
        KEY_FORMAT = new KeyFormat(11);
    }
}
