/*
 * Immutable key/value attribute whose equality and hash code depend on both strings.
 */
package unnamed;

public final class CustomAttribute extends KeyValueAttribute {
    public final String key;
    public final String value;

    public CustomAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof KeyValueAttribute)) {
            return false;
        }
        CustomAttribute customAttributes = (CustomAttribute) ((KeyValueAttribute) obj);
        // Key and value must both match by String.equals; neither field is null-checked, so a null
        // key or value throws here.
        if (!this.key.equals(customAttributes.key) || !this.value.equals(customAttributes.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The key hash is xored with 1000003 and multiplied by 1000003, then xored with the value
        // hash, so swapping key and value usually changes the result.
        return ((this.key.hashCode() ^ 1000003) * 1000003) ^ this.value.hashCode();
    }

    @Override
    public final String toString() {
        return ExceptionFormatter.appendAndBuild(new StringBuilder("CustomAttribute{key=").append(this.key).append(", value="), this.value, "}");
    }
}
