/*
 * Holds static registration values for the AES-CMAC key type: two pairings of CmacKey with a MAC
 * primitive type, and a scheduled action for the key's type URL.
 */
package unnamed;

public abstract class AesCmacKeyRegistry {

    public static final KeyFormat registry = new KeyFormat(13);

    public static final PrimitivePair cmacKeyManager = new PrimitivePair(CmacKey.class, MacPrimitive.class);
    public static final PrimitivePair cmacKeyManagerWithF = new PrimitivePair(CmacKey.class, ChunkedMacPrimitive.class);

    public static final ScheduledAction aesCmacKeyType;

    static {
        // Registration.ensureInitialized runs before the scheduled action is built.
        Registration.ensureInitialized();
        aesCmacKeyType = new ScheduledAction("type.googleapis.com/google.crypto.tink.AesCmacKey", 2);
    }

}
