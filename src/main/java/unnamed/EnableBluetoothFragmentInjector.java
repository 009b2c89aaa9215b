package unnamed;

/**
 * Marks the fragment component (AppComponent2) as the injector of the EnableBluetoothFragment screen.
 */
public interface EnableBluetoothFragmentInjector {
}
