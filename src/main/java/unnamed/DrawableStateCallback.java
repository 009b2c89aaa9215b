package unnamed;

/**
 * Callbacks that read a drawable's state set, react to a new one and jump to the current state.
 */
public interface DrawableStateCallback {
    void jumpToCurrentState();

    int[] getState();

    boolean onStateChange(int[] state);
}
