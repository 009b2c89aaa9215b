package unnamed;

/**
 * Marks the fragment component (AppComponent2) as the injector of the ChatPhotoShareFragment screen.
 */
public interface ChatPhotoShareFragment_GeneratedInjector {
}
