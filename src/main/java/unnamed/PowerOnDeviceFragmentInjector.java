package unnamed;

/**
 * Marks the fragment component (AppComponent2) as the injector of the PowerOnDeviceFragment screen.
 */
public interface PowerOnDeviceFragmentInjector {
}
