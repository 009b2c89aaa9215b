/*
 * Runs one of three actions on an sx3 chosen by kind: 0 calls s, 1 passes the target to its e53
 * listener unless a0 is set, and any other value sets U to true.
 */
package unnamed;

public final class ox3 implements Runnable {
    public final int a;
    public final sx3 b;

    public ox3(sx3 target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                this.b.s();
                return;
            case 1:
                sx3 target = this.b;
                if (!target.a0) {
                    e53 listener = target.F;
                    // getClass throws NullPointerException if F is unset, so the listener must be
                    // assigned before this runs.
                    listener.getClass();
                    listener.b(target);
                }
                return;
            default:
                this.b.U = true;
                return;
        }
    }
}
