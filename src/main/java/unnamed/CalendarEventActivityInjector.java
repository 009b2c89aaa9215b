package unnamed;

/**
 * Marks the activity component (ActivityComponent) as the injector of CalendarEventActivity.
 */
public interface CalendarEventActivityInjector {
}
