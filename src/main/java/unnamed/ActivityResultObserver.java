/*
 * Ties one activity-result registration to a lifecycle. On ON_START it puts a fresh
 * ActivityResultEntry holding the contract and callback into the registry's entries map under its
 * key, then hands the callback any result already waiting for that key. On ON_STOP it only removes
 * the entry, and on ON_DESTROY it asks the registry to release the key.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ActivityResultObserver implements EventHandler {

    public final ActivityResultRegistry registry;
    public final String key;
    public final ActivityResultCallback callback;
    public final ActivityResultContract contract;

    public ActivityResultObserver(ActivityResultRegistry activityResultRegistry, String str, ActivityResultCallback activityResultCallback, ActivityResultContract activityResultContract) {
        this.registry = activityResultRegistry;
        this.key = str;
        this.callback = activityResultCallback;
        this.contract = activityResultContract;
    }

    @Override
    public final void onEvent(HasLifecycle lifecycleOwner, EventData event) {
        ActivityResultRegistry registry = this.registry;
        Map entries = registry.entries;
        EventData startEvent = EventData.ON_START;
        String key = this.key;
        if (startEvent == event) {
            Bundle savedState = registry.savedState;
            LinkedHashMap pendingResults = registry.pendingResults;
            ActivityResultContract contract = this.contract;
            ActivityResultCallback callback = this.callback;
            // The entry is registered before any waiting result is delivered, so the callback is
            // already reachable when it runs.
            entries.put(key, new ActivityResultEntry(contract, callback));
            // A result from pendingResults is removed before the callback runs, so it is delivered
            // once, and it is passed as it was stored, without parsing.
            if (pendingResults.containsKey(key)) {
                Object pending = pendingResults.get(key);
                pendingResults.remove(key);
                callback.onActivityResult(pending);
            }

            // A result kept in the saved-state Bundle is a raw ActivityResult. It is removed and
            // then turned into the callback's value by contract.parseResult, using the result code
            // and data.
            ActivityResult result = (ActivityResult) BundleHelper.getParcelable(savedState, key, ActivityResult.class);
            if (result != null) {
                savedState.remove(key);
                callback.onActivityResult(contract.parseResult(result.getResultCode(), result.getData()));
                return;
            }
        } else {
            // ON_STOP removes only the map entry and leaves the key registered, while ON_DESTROY
            // releases it in the registry.
            if (EventData.ON_STOP == event) {
                entries.remove(key);
                return;
            }

            if (EventData.ON_DESTROY == event) {
                registry.release(key);
            }
        }
    }
}
