/*
 * Defers one of three calls on a vx2 with a stored int: kind 0 calls p, 1 calls s, any other value
 * calls o.
 */
package unnamed;

public final class ox2 implements ux2 {
    public final int a;
    public final vx2 b;
    public final int c;

    public ox2(vx2 drawable, int value, int kind) {
        // The constructor takes kind last although it is stored first, so callers pass value
        // before kind.
        this.a = kind;
        this.b = drawable;
        this.c = value;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                this.b.p(this.c);
                return;
            case 1:
                this.b.s(this.c);
                return;
            default:
                this.b.o(this.c);
                return;
        }
    }
}
