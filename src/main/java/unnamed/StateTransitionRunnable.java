/*
 * Runs one state change on a ConnectionStateMachine: mode 0 starts a connection and any other mode
 * closes it. Each branch acts only from certain states, so running the same change twice does
 * nothing the second time.
 */
package unnamed;

public final class StateTransitionRunnable implements Runnable {
    public final int mode;
    public final ConnectionStateMachine target;

    public StateTransitionRunnable(ConnectionStateMachine target, int i) {
        this.mode = i;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.mode;
        ConnectionStateMachine target = this.target;
        int state;
        switch (i) {
            // Opening is allowed only from state 0 or 3; a machine in state 1 or 2 is left alone.
            case 0:
                state = target.state;
                if (state == 3 || state == 0) {
                    // State becomes 1 before startConnecting, so a second open run meanwhile finds
                    // state 1 and returns.
                    target.state = 1;
                    target.startConnecting();
                    return;
                }
                return;
            // Closing acts only from state 1 or 2: teardown runs, state becomes 3 and a "close"
            // event is emitted, in that order.
            default:
                state = target.state;
                if (state == 1 || state == 2) {
                    target.teardown();
                    target.state = 3;
                    target.emit("close");
                    return;
                }
                return;
        }
    }
}
