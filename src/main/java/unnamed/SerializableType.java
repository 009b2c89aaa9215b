/*
 * Describes how values of one Serializable class are stored in and read from an Android Bundle,
 * checking the class on construction. Instances are equal and hash alike when they wrap the same
 * class, and defaultValue always throws.
 */
package unnamed;

import android.os.Bundle;

import java.io.Serializable;

public class SerializableType extends BundleValueType {
    public final Class type;

    /**
     * Rejects classes that are not Serializable or are enums, and passes true to the base type.
     */
    public SerializableType(Class type) {
        super(true);
        if (!Serializable.class.isAssignableFrom(type)) {
            TypeErrors.fail(type, " does not implement Serializable.");
            throw null;
        }
        if (type.isEnum()) {
            TypeErrors.fail(type, " is an Enum. You should use EnumType instead.");
            throw null;
        }
        this.type = type;
    }

    @Override
    public String getTypeName() {
        return this.type.getName();
    }

    @Override
    public final Object getValue(Bundle bundle, String key) {
        // A key missing from the bundle gives null.
        return (Serializable) bundle.get(key);
    }

    @Override
    public final void putValue(Bundle bundle, String key, Object value) {
        Serializable value2 = (Serializable) value;
        Class clazz = this.type;
        // cast throws ClassCastException when the value is Serializable but not of the wrapped
        // class, so such a value is never stored.
        clazz.cast(value2);
        bundle.putSerializable(key, value2);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SerializableType)) {
            return false;
        } else {
            Class clazz1 = ((SerializableType) other).type;
            return Equality.areEqual(this.type, clazz1);
        }
    }

    @Override
    public Serializable defaultValue(String key) {
        throw new UnsupportedOperationException("Serializables don't support default values.");
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }

    /**
     * Passes false to the base type and accepts enum classes, checking only for Serializable;
     * dummy is not read.
     */
    public SerializableType(int dummy, Class type) {
        super(false);
        if (!Serializable.class.isAssignableFrom(type)) {
            TypeErrors.fail(type, " does not implement Serializable.");
            throw null;
        }
        this.type = type;
    }
}
