package unnamed;

/**
 * Marks the activity component (ActivityComponent) as the injector of LocationHistoryActivity.
 */
public interface LocationHistoryActivityInjector {
}
