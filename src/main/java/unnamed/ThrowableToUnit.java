/*
 * A one-argument function over a Throwable that always returns Unit, with two shared instances.
 * Kind 0 dereferences the argument, so null throws; other kinds only cast it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThrowableToUnit implements Function1 {
    public static final ThrowableToUnit IGNORE = new ThrowableToUnit(0);
    public static final ThrowableToUnit LOG = new ThrowableToUnit(1);
    public final int kind;

    public ThrowableToUnit(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                ((Throwable) obj).getClass();
                return Unit.INSTANCE;
            default:
                Throwable obj2 = (Throwable) obj;
                return Unit.INSTANCE;
        }
    }
}
