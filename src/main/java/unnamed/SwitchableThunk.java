/*
 * Wraps another Thunk and acts by kind: for kind 0 it passes the delegate to Handshake.a and
 * returns that result; for any other kind it runs the delegate and returns the Unit value.
 */
package unnamed;

import okhttp3.Handshake;

public final class SwitchableThunk implements Thunk {
    public final int kind;
    public final Thunk delegate;

    public SwitchableThunk(int kind, Thunk delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Thunk delegate = this.delegate;
        switch (kind) {
            case 0:
                return Handshake.a(delegate);
            default:
                delegate.invoke();
                return UnitValue.INSTANCE;
        }
    }
}
