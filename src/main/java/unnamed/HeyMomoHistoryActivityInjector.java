package unnamed;

/**
 * Marks the activity component (ActivityComponent) as the injector of HeyMomoHistoryActivity.
 */
public interface HeyMomoHistoryActivityInjector {
}
