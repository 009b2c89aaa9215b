/*
 * Resolves a class by name, builds it with its no-argument constructor and checks that it is a
 * GlideModule. Every failure becomes a runtime exception.
 */
package unnamed;

import com.bumptech.glide.module.GlideModule;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/** Handles instantiating user provided {@code GlideModule}s with reflection. */
public abstract class GlideModuleLoader {

  public static void instantiateModule(String className) {
    Class moduleClass;
    try {
      // A class that cannot be found becomes an IllegalArgumentException, with the lookup error as
      // its cause.
      moduleClass = Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
    }

    Object module = null;
    try {
      // Only a no-argument constructor is looked up, so a class without one ends in
      // NoSuchMethodException.
      Constructor<?> constructor = moduleClass.getDeclaredConstructor();
      module = constructor.newInstance();
    } catch (InstantiationException e) {
      // Each reflective failure is rethrown as a RuntimeException that names the class and keeps
      // the original as its cause.
      throwInstantiationError(moduleClass, e);
    } catch (IllegalAccessException e) {
      throwInstantiationError(moduleClass, e);
    } catch (NoSuchMethodException e) {
      throwInstantiationError(moduleClass, e);
    } catch (InvocationTargetException e) {
      throwInstantiationError(moduleClass, e);
    }

    if (!(module instanceof GlideModule)) {
      // Reached when the class is found and built but is not a GlideModule.
      throw new RuntimeException(ErrorLogger.prefixed(module, "Expected instanceof GlideModule, but found: "));
    }
  }

  /**
   * Always throws; its void return only lets each catch call it.
   */
  public static void throwInstantiationError(Class moduleClass, ReflectiveOperationException e) {
    throw new RuntimeException(
        "Unable to instantiate GlideModule implementation for " + moduleClass, e);
  }
}
