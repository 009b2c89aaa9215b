/*
 * Makes an empty buffer, and wraps a serializer in WrappedSerializer unless its descriptor is
 * already nullable.
 */
package unnamed;

public abstract class CoroutineUtils2 {
    public static EmptyBuffer createEmpty() {
        return new EmptyBuffer(null);
    }

    public static final KSerializer ensureWrapped(KSerializer kSerializer) {
        // getClass() throws NullPointerException on a null serializer.
        kSerializer.getClass();
        if (kSerializer.getDescriptor().isNullable()) {
            return kSerializer;
        }
        return new WrappedSerializer(kSerializer);
    }
}
