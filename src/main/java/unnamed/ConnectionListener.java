/*
 * Listener contract for integer state changes and a connected notification.
 */
package unnamed;

public interface ConnectionListener {

    void onStateChanged(int state);

    void onConnected();

}
