package unnamed;

/**
 * Marks the activity component (ActivityComponent) as the injector of DialPadActivity.
 */
public interface DialPadActivityInjector {
}
