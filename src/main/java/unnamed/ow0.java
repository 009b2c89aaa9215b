/*
 * Carries the suspended state of tw0.f between resumptions and re-enters that function with itself
 * when resumed.
 */
package unnamed;

import java.io.Serializable;

public final class ow0 extends fo0 {
    public Object a;
    public Object b;
    public Serializable c;
    public q34 d;
    public boolean e;
    public int f;
    public int x;
    public final tw0 v;
    public Object t;

    public ow0(tw0 owner, fo0 completion) {
        super(completion);
        this.v = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.t = result;
        // Setting the sign bit of x marks this frame as resumed, so tw0.f continues from its saved
        // state instead of starting over.
        this.x |= Integer.MIN_VALUE;
        return tw0.f(this.v, false, this);
    }
}
