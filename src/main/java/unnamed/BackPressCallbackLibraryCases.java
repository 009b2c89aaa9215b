package unnamed;

// Library-internal cases moved out of BackPressCallback (kinds 1, 2, 4 and the default: Navigation's own back callback, the activity library's lambda callback, Places autocomplete screens): no app code creates them; left out of the build, see README
import androidx.activity.OnBackPressedCallback;
import androidx.navigation.NavController;

import com.google.android.libraries.places.widget.internal.autocomplete.ui.AutocompleteImplFragment;
import com.google.android.libraries.places.widget.internal.autocomplete.ui.BaseAutocompleteImplFragment;

public final class BackPressCallbackLibraryCases extends OnBackPressedCallback {
    public final int kind;
    public final Object owner;

    public BackPressCallbackLibraryCases(NavController navController) {
        super(false);
        this.kind = 1;
        this.owner = navController;
    }

    @Override
    public final void handleOnBackPressed() {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 1:
                ((NavController) owner).handleBack();
                return;
            case 2:
                ((CallbackFunction) owner).invoke(this);
                return;
            case 4:
                ((AutocompleteImplFragment) owner).e.j();
                return;
            default:
                ((BaseAutocompleteImplFragment) owner).f.j();
                return;
        }
    }
}
