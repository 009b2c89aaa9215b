/*
 * Completion callback that removes its key from Base64Util's shared pending-task map, sets its
 * done flag and calls onIdle once that map is empty.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RemoveOnResultCallback implements ResultCallback4 {
    public final int mode;
    public final String key;
    public final AtomicBoolean done;

    public RemoveOnResultCallback(String str, AtomicBoolean atomicBoolean, int i) {
        this.mode = i;
        this.key = str;
        this.done = atomicBoolean;
    }

    @Override
    public final void onResult(Object obj) {
        int i = this.mode;
        AtomicBoolean atomicBoolean = this.done;
        String str = this.key;
        // Both branches do the same work; the casts only make a non-null value of the wrong type
        // throw ClassCastException before any removal.
        switch (i) {
            case 0:
                ContentsBuilder contentsBuilder = (ContentsBuilder) obj;
                HashMap hashMap = Base64Util.pendingTasks;
                // Removing an absent key changes nothing, so a repeated result sets the flag again
                // and may call onIdle again.
                hashMap.remove(str);
                atomicBoolean.set(true);
                if (hashMap.size() == 0) {
                    Base64Util.onIdle();
                    return;
                }
                return;
            default:
                Throwable error = (Throwable) obj;
                HashMap hashMap2 = Base64Util.pendingTasks;
                hashMap2.remove(str);
                atomicBoolean.set(true);
                if (hashMap2.size() == 0) {
                    Base64Util.onIdle();
                    return;
                }
                return;
        }
    }
}
