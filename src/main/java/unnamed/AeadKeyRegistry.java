/*
 * Builds four registration entries once, when the class loads, each pairing a key or parameters
 * type with a serialize or parse function. It also converts a prefix-type value into a key
 * variant.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class AeadKeyRegistry {
    public static final ParamsSerializerEntry kmsAeadParamsSerializer;
    public static final ParamsParserEntry kmsAeadKeyManager;
    public static final KeyParserEntry kmsEnvelopeAeadKeyManager;
    public static final KeySerializerEntry kmsEnvelopeAeadKeyType;

    static {
        // Both parser entries share this one ASCII type URL, so parameters and keys of this type
        // are looked up under the same identifier.
        ByteSequence typeUrl = ByteEncoding.fromAscii("type.googleapis.com/google.crypto.tink.KmsAeadKey");
        kmsAeadParamsSerializer = new ParamsSerializerEntry(KmsAeadParams.class, new ParamsSerializeFn(19));
        kmsAeadKeyManager = new ParamsParserEntry(typeUrl, new ParamsParseFn(19));
        kmsEnvelopeAeadKeyType = new KeySerializerEntry(KmsAeadKeyValue.class, new SimCloudHelper(19));
        kmsEnvelopeAeadKeyManager = new KeyParserEntry(typeUrl, new KeyParseFn(20));
    }

    public static KeyVariant toOutputPrefixType(PrefixTypeProto prefixType) throws GeneralSecurityException {
        // The ordinal is routed through a switch table. Table case 1 gives TINK, case 2 gives
        // NO_PREFIX, and every other prefix type is rejected.
        switch (PrefixTypeSwitch.$SwitchMap$unnamed$PrefixTypeProto[prefixType.ordinal()]) {
            case 1:
                return KeyVariant.TINK;
            case 2:
                return KeyVariant.NO_PREFIX;
            default:
                // The exception message is built from the prefix type's numeric value, so the
                // unsupported value can be seen in the error.
                throw new GeneralSecurityException(ExceptionFormatter.withNumber(prefixType.getNumber(), "Unable to parse OutputPrefixType: "));
        }
    }
}
