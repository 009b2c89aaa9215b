package unnamed;

import java.io.Serializable;

public final class SerializedImmutableSet implements Serializable {
    public final ValueList elements;

    public SerializedImmutableSet(ValueList elements) {
        super();
        this.elements = elements;
    }

    public Object readResolve() {
        ValueList list = this.elements;

        if (list.isEmpty()) {
            return ValueSet.EMPTY;
        }

        if (list.equals(ValueList.of(DefaultValues.STANDARD))) {
            return ValueSet.STANDARD;
        }

        return new ValueSet(list);
    }
}
