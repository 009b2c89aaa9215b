package unnamed;

/**
 * Marks the fragment component (AppComponent2) as the injector of the MainView screen.
 */
public interface MainViewComponent {
}
