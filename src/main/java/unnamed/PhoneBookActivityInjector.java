package unnamed;

/**
 * Marks the activity component (ActivityComponent) as the injector of PhoneBookActivity.
 */
public interface PhoneBookActivityInjector {
}
