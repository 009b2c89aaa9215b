/*
 * Key parameters distinguished only by their variant. Objects with the same variant are equal, and
 * the hash mixes in the class alongside the variant, consistent with equals.
 */
package unnamed;

import java.util.Objects;

public final class XChaCha20Poly1305Parameters extends KeyParameters {
    public final ParametersVariant variant;

    public XChaCha20Poly1305Parameters(ParametersVariant variant) {
        this.variant = variant;
    }

    @Override // unnamed.KeyParameters
    public boolean hasIdRequirement() {
        return this.variant != ParametersVariant.NO_ID_REQUIREMENT;
    }

    public boolean equals(Object o) {
        return (o instanceof XChaCha20Poly1305Parameters) && ((XChaCha20Poly1305Parameters) o).variant == this.variant;
    }

    public int hashCode() {
        return Objects.hash(XChaCha20Poly1305Parameters.class, this.variant);
    }

    public String toString() {
        return ExceptionFormatter.concat("XChaCha20Poly1305 Parameters (variant: ", String.valueOf(this.variant), ")");
    }
}
