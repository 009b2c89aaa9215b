/*
 * A zero-argument function whose kind, fixed at construction, picks one task that invoke() runs on
 * the stored target. The tasks are building a provider, adding a lifecycle observer, making a
 * state flow from an owner's initial state, cancelling a task handle, or parsing a stored
 * preference string into a map. The side-effect cases return Unit, and any kind not listed returns
 * null.
 */
package unnamed;

import android.content.SharedPreferences;
import androidx.lifecycle.LifecycleOwner;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Library-internal cases moved out of SwitchCallable (kinds 0: provider factory, 1: lifecycle-bound component
// observer, 3: state flow of a state owner, 5: emoji picker sticky variants read from preferences, 10: task handle cancel): no app code creates them; left out of the
// build, see README
public final class SwitchCallableLibraryCases implements Function0 {
    public final Object target;
    public final int kind;

    public SwitchCallableLibraryCases(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj = this.target;
        switch (i) {
            case 0:
                return ProviderFactories.create((ProviderSource) obj);
            case 1:
                LifecycleOwner owner = (LifecycleBoundComponent) obj;
                owner.getLifecycle().addObserver(new OwnerLifecycleObserver(owner, 0));
                return unit;
            case 3:
                StateOwner stateOwner = (StateOwner) obj;
                return StateFlows.of(stateOwner, stateOwner.initialState);
            case 10:
                TaskHandles.cancel((TaskHandle) obj);
                return unit;
            case 5:
                String string = ((SharedPreferences) ((Holder) obj).prefs).getString("pref_key_sticky_variant", null);
                if (string != null) {
                    // stored as key=value pairs separated by '|'
                    List entries = StringsKt.split(string, new String[]{"|"}, false, 0);
                    // Capacity follows the entry count with a floor of 16; for example, 3 entries
                    // give a mapCapacity of 5, which is raised to 16.
                    int c = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
                    if (c < 16) {
                        c = 16;
                    }
                    LinkedHashMap linkedHashMap = new LinkedHashMap(c);
                    for (String entry : (Iterable<String>) entries) {
                        // Limit 2 splits only at the first '=', so "a=b=c" maps a to "b=c". An
                        // entry without '=' is stored as an empty key with an empty value, and a
                        // repeated key keeps its last value.
                        List parts = StringsKt.split(entry, new String[]{"="}, false, 2);
                        if (parts.size() != 2) {
                            parts = null;
                        }
                        Pair pair = parts != null ? new Pair(parts.get(0), parts.get(1)) : new Pair("", "");
                        linkedHashMap.put(pair.getFirst(), pair.getSecond());
                    }
                    return new LinkedHashMap(linkedHashMap);
                }
                // A missing preference yields an empty map rather than null.
                return new LinkedHashMap();
            default:
                return null;
        }
    }
}
