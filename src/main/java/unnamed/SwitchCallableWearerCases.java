package unnamed;

import com.obvivel.momo.models.Wearer;
import kotlin.jvm.functions.Function0;

/**
 * Kind 9 of SwitchCallable, moved out: the cached property delegate of another version of the Wearer model
 * (getCachedDelegate); the current com.obvivel.momo.models.Wearer keeps its fields through ParseDelegate and has no
 * such member, and nothing creates this kind; left out of the build, see README.
 */
public final class SwitchCallableWearerCases implements Function0 {
    public final Object target;
    public final int kind;

    public SwitchCallableWearerCases(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 9:
                return Wearer.getCachedDelegate((Wearer) obj);
            default:
                return null;
        }
    }
}
