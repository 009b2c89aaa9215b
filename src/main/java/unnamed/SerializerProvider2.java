/*
 * Returns the shared ProvidedSerializer instance on each call.
 */
package unnamed;

public final class SerializerProvider2 {
    public final ValueSerializer serializer() {
        return ProvidedSerializer.INSTANCE;
    }
}
