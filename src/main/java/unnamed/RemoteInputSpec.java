/*
 * Holds the settings for one notification remote input and turns arrays of them into platform
 * RemoteInput objects. The constructor stores the fields and rejects editChoicesBeforeSending 2
 * when free-form input is off. toRemoteInputs builds one RemoteInput per spec, adding allowed data
 * types only from API 26 and the edit-choices setting only from API 29.
 */
package unnamed;

import android.app.RemoteInput;
import android.os.Build;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class RemoteInputSpec {
    public final CharSequence[] choices;
    public final boolean allowFreeFormInput;
    public final Set allowedDataTypes;
    public final Bundle extras;
    public final CharSequence label;
    public final int editChoicesBeforeSending;
    public final String resultKey;

    public RemoteInputSpec(String resultKey, CharSequence label, CharSequence[] choices, boolean allowFreeFormInput, int editChoicesBeforeSending, Bundle extras, HashSet allowedDataTypes) {
        this.resultKey = resultKey;
        this.label = label;
        this.choices = choices;
        this.allowFreeFormInput = allowFreeFormInput;
        this.editChoicesBeforeSending = editChoicesBeforeSending;
        this.extras = extras;
        this.allowedDataTypes = allowedDataTypes;
        // Value 2 needs free-form input; any other value, or free-form input turned on, passes the
        // check.
        if (editChoicesBeforeSending == 2 && !allowFreeFormInput) {
            CoroutineStateError.illegalArgument("setEditChoicesBeforeSending requires setAllowFreeFormInput");
            throw null;
        }
    }

    public static RemoteInput[] toRemoteInputs(RemoteInputSpec[] specs) {
        // A null array gives null, and an empty array gives an empty RemoteInput array.
        if (specs == null) {
            return null;
        }
        RemoteInput[] remoteInputs = new RemoteInput[specs.length];
        for (int i = 0; i < specs.length; i++) {
            RemoteInputSpec spec = specs[i];
            RemoteInput.Builder builder = new RemoteInput.Builder(spec.resultKey).setLabel(spec.label).setChoices(spec.choices).setAllowFreeFormInput(spec.allowFreeFormInput).addExtras(spec.extras);
            // Below API 26 the allowed data types are skipped entirely, and a null set adds none
            // on any version.
            if (Build.VERSION.SDK_INT >= 26) {
                Set set = spec.allowedDataTypes;
                if (set != null) {
                    Iterator it = set.iterator();
                    while (it.hasNext()) {
                        RemoteInputCompat.setAllowDataType(builder, (String) it.next());
                    }
                }
            }
            // Below API 29 the edit-choices value is dropped, and the platform default applies.
            if (Build.VERSION.SDK_INT >= 29) {
                RemoteInputCompat2.setEditChoicesBeforeSending(builder, spec.editChoicesBeforeSending);
            }
            remoteInputs[i] = builder.build();
        }
        return remoteInputs;
    }
}
