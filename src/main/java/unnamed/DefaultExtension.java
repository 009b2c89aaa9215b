/*
 * A concrete, final subclass of ExtensibleBase that adds no members of its own.
 */
package unnamed;

public final class DefaultExtension extends ExtensibleBase {
}
