/*
 * When a list row is tapped, stores that row's language code under the "language" key of the
 * dialog's Parse settings object.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.parse.ParseObject;
import com.obvivel.momo.watchsettingsv2.ui.dialogs.LanguagesV2DialogFragment;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageItemClickListener implements AdapterView.OnItemClickListener {
    public final LanguagesV2DialogFragment dialog;
    public final List languages;

    public LanguageItemClickListener(LanguagesV2DialogFragment languagesV2DialogFragment, List list) {
        this.dialog = languagesV2DialogFragment;
        this.languages = list;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // The position indexes the languages list, so the list must line up with the adapter rows;
        // if the dialog's settings were never set, Kotlin's uninitialized-property exception is
        // thrown.
        ParseObject settings = this.dialog.settings;
        if (settings != null) {
            settings.put("language", ((LanguageItem) this.languages.get(i)).code);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("settings");
            throw null;
        }
    }
}
