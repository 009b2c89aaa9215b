/*
 * Decrypts by trying, in order, each primitive that the key set returns for the ciphertext, and
 * returns the first successful result.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class MultiKeyDecryptor implements ResourceSource
{
    public final KeyedPrimitives primitiveSet;
    
    public MultiKeyDecryptor(final KeyedPrimitives primitiveSet) {
        this.primitiveSet = primitiveSet;
    }
    
    @Override
    public final byte[] decrypt(final byte[] array) {
        for (final KeyedPrimitive entry : (Iterable<KeyedPrimitive>)this.primitiveSet.getPrimitives(array)) {
            try {
                return entry.primitive.decrypt(array);
            }
            catch (final GeneralSecurityException ex) {
                // try the next matching key
            }
        }
        // Reached when no entry exists or every entry threw; null is returned only if
        // ErrorLog.fail returns.
        ErrorLog.fail("decryption failed");
        return null;
    }
}
