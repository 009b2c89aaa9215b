/*
 * Builds a cryptographic primitive from key material, throwing GeneralSecurityException when it
 * cannot.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory {
   CryptoPrimitive createPrimitive(KeyMaterial keyMaterial) throws GeneralSecurityException;
}
