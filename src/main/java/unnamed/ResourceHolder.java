/*
 * Holds one ResourceSource, assigned once in the constructor and never reassigned.
 */
package unnamed;

public final class ResourceHolder {

    public final ResourceSource source;

    public ResourceHolder(ResourceSource resourceSource, int ignored) {
        source = resourceSource;
    }
}
