/*
 * Builds an AES-CMAC Mac2 from a CmacKey. It uses the Conscrypt provider when that provider is
 * present and accepts "AESCMAC", and otherwise returns a plain AesCmacKey.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;

import javax.crypto.Mac;

public abstract class CmacFactory implements Mac2 {

    public static final int FLAG_NONE = 0;

    public static Mac2 createCmac(CmacKey cmacKey) {
        KeyHolder parameters;
        // The fallback is built before the try block so the failure path can return it and the
        // Conscrypt wrapper can hold it as well.
        AesCmacKey fallback = new AesCmacKey(((KeyBytes) (parameters = cmacKey.parameters).delegate).toBytes());
        try {
            Provider provider = ConscryptLoader.getProvider();
            if (provider == null) {
                throw new GeneralSecurityException("Conscrypt not available");
            }
            // Probe that the provider supports AES-CMAC before using it
            Mac.getInstance("AESCMAC", provider);
            ConscryptCmac conscryptCmac = new ConscryptCmac(((KeyBytes) parameters.delegate).toBytes(), provider);
            return new ConscryptCmac(18, fallback, conscryptCmac);
        } catch (GeneralSecurityException e) {
            // Any GeneralSecurityException, whether from a missing provider or an unsupported
            // algorithm, yields the fallback alone.
            return fallback;
        }
    }
}
