/*
 * Immutable X-AES-GCM parameters made of a variant and a salt size in bytes. create rejects sizes
 * outside 8 to 12 inclusive, while the constructor checks nothing. equals and hashCode use both
 * fields.
 */
package unnamed;

import java.util.Objects;

/** Parameters for X-AES-GCM. */
public final class XAesGcmParameters extends KeyParameters {
  public final SettingsRequest variant;
  public final int saltSizeBytes;

  public XAesGcmParameters(SettingsRequest variant, int saltSizeBytes) {
    this.variant = variant;
    this.saltSizeBytes = saltSizeBytes;
  }

  /** Returns XAesGcmParameters with the variant */
  public static XAesGcmParameters create(SettingsRequest variant, int saltSizeBytes) {
    // For example, 7 and 13 are rejected, while 8 and 12 are accepted.
    if (saltSizeBytes < 8 || saltSizeBytes > 12) {
      ErrorLog.invalidParameters("Salt size must be between 8 and 12 bytes");
      return null;
    }
    return new XAesGcmParameters(variant, saltSizeBytes);
  }

  /** @return true iff variant is not NONE */
  @Override
  public final boolean hasVariant() {
    // The variant is compared by reference against SettingsRequest.NONE.
    return !(variant == SettingsRequest.NONE);
  }

  /** @return true iff other is equal to this. */
  @Override
  public final boolean equals(Object o) {
    if (o instanceof XAesGcmParameters) {
      XAesGcmParameters other = (XAesGcmParameters) o;
      // Variants must be the same instance, and salt sizes equal.
      return other.variant == variant && (other.saltSizeBytes == saltSizeBytes);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Includes the class, so equal field values in a different parameter type are unlikely to
    // share this hash.
    return Objects.hash(XAesGcmParameters.class, variant, saltSizeBytes);
  }

  @Override
  public final String toString() {
    return "X-AES-GCM Parameters"
        + " (variant: "
        + variant
        + "salt_size_bytes: "
        + saltSizeBytes
        + ")";
  }
}
