/*
 * Looks up a RawMessageInfoLite adapter per class, with a check for whether one exists.
 */
package unnamed;

public interface ServiceRegistry {

  boolean hasAdapter(Class clazz);

  RawMessageInfoLite getAdapter(Class clazz);
}
