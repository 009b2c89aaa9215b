/*
 * Holds two static helpers: one wraps an Executor in an sg1, the other turns a list of nw5 events
 * into Bundles carrying each event's type and timestamp under fixed keys, keeping the list order.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public abstract class ov7 {

    public static final wo0 b(Executor executor) {
        return new sg1(executor);
    }

    public static final ArrayList a(ArrayList events) {
        ArrayList bundles = new ArrayList();
        int size = events.size();
        for (int i = 0; i < size; i++) {
            Object item = events.get(i);
            // Each element must be an nw5 or the cast throws ClassCastException; an empty list
            // yields an empty result.
            nw5 event = (nw5) item;
            BaseBundle bundle = new Bundle();
            bundle.putInt("event_type", event.a);
            bundle.putLong("event_timestamp", event.b);
            bundles.add(bundle);
        }
        return bundles;
    }
}
