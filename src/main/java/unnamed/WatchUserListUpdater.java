/*
 * Edits a WatchUser list in place: mode 0 inserts the user at the front, and any other mode
 * removes it. invoke returns Unit and needs a mutable List.
 */
package unnamed;

import com.obvivel.momo.models.WatchUser;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WatchUserListUpdater implements Function1 {
    public final int mode;
    public final WatchUser user;

    public WatchUserListUpdater(WatchUser watchUser, int i) {
        this.mode = i;
        this.user = watchUser;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        WatchUser watchUser = this.user;
        List list = (List) obj;
        switch (i) {
            case 0:
                list.add(0, watchUser);
                return unit;
            default:
                // remove(Object) drops only the first equal element and does nothing if the user
                // is absent.
                list.remove(watchUser);
                return unit;
        }
    }
}
