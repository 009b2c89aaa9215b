/*
 * Returns the single shared ModelSerializer.INSTANCE as the nl2 serializer on every call.
 */
package unnamed;

public final class SerializerProvider {
  public final nl2 serializer() {
    return ModelSerializer.INSTANCE;
  }
}
