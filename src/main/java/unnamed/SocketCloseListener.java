/*
 * Reports a close reason to its SocketCallback: type 0 sends "transport closed" and any other type
 * sends "socket closed"; the event arguments are ignored.
 */
package unnamed;

public final class SocketCloseListener implements Listener {
    public final int type;
    public final SocketCallback callback;

    public SocketCloseListener(SocketCallback callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void call(Object... args) {
        switch(this.type){
            case 0:
                this.callback.call("transport closed");
                break;
            default:
                this.callback.call("socket closed");
        }
    }
}
