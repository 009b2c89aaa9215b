/*
 * Singleton that holds UlidDescriptor.INSTANCE and returns the shared UlidSerializer.INSTANCE from
 * serializer(), the same object on every call.
 */
package unnamed;

public final class SerializerCompanion implements UlidGenerator {
    public static final SerializerCompanion INSTANCE = new SerializerCompanion();
    public final UlidDescriptor descriptor;

    public SerializerCompanion() {
        UlidDescriptor instance = UlidDescriptor.INSTANCE;
        descriptor = UlidDescriptor.INSTANCE;
    }

    public final ValueSerializer serializer() {
        return UlidSerializer.INSTANCE;
    }
}
