package unnamed;

/**
 * Marks the activity component (ActivityComponent) as the injector of NewOwnerActivity.
 */
public interface NewOwnerActivityInjector {
}
