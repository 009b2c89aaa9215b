/*
 * Builds static descriptors for Tink's ECIES AEAD HKDF keys once, when the class loads. These are
 * primitive pairs that link the private and public key data classes to their primitives, type
 * descriptors under the Tink type URLs, and a default key format.
 */
package unnamed;

public abstract class EciesAeadHkdfKeyRegistry {
   public static final PrimitivePair ECIES_PRIVATE_KEY_MANAGER;
   public static final PrimitivePair ECIES_PUBLIC_KEY_MANAGER;
   public static final PrivateKeyType ECIES_PRIVATE_KEY_PARAMS;
   public static final ScheduledAction ECIES_PUBLIC_KEY_PARAMS;
   public static final KeyFormat ECIES_DEFAULT_SERIALIZER;

   static {
      ECIES_PRIVATE_KEY_MANAGER = new PrimitivePair(EciesPrivateKeyData.class, ResourceSource.class);
      ECIES_PUBLIC_KEY_MANAGER = new PrimitivePair(EciesPublicKeyData.class, PrivateKeyPrimitive.class);
      // The parser results are not kept.
      PrivateKeyProto.getParser();
      ECIES_PRIVATE_KEY_PARAMS = new PrivateKeyType("type.googleapis.com/google.crypto.tink.EciesAeadHkdfPrivateKey", 3);
      ChatSettingsProto.getParser();
      ECIES_PUBLIC_KEY_PARAMS = new ScheduledAction("type.googleapis.com/google.crypto.tink.EciesAeadHkdfPublicKey", 4);
      ECIES_DEFAULT_SERIALIZER = new KeyFormat(10);
   }
}
