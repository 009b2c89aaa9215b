/*
 * Listener that must implement dispatch, while onEvent is optional and does nothing by default.
 */
package unnamed;

public interface EventHandler2 extends BaseListener {
    void dispatch(HasLifecycle hasLifecycle);

    default void onEvent(HasLifecycle event) {
    }
}
