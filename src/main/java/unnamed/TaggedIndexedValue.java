/*
 * Result2 subtype that stores a payload and an integer tag, passing kind to the superclass
 * constructor.
 */
package unnamed;

public final class TaggedIndexedValue extends Result2 {
    public final Object payload;
    public final int tag;

    public TaggedIndexedValue(int tag, int kind, Object payload) {
        super(kind);
        this.payload = payload;
        this.tag = tag;
    }
}
