package unnamed;

/**
 * Marks the fragment component (AppComponent2) as the injector of the SIM screens' Hilt bases
 * (request-SIM dialog and form, upgrade popup, plan upgrade).
 */
public interface SimFragmentInjector {
}
