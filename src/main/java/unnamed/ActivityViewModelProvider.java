/*
 * Supplies one of the host activity's view-model parts for the wrapped fragment each time it is
 * invoked, with kind choosing which: 0 returns the activity's ViewModelStore, 1 its default
 * CreationExtras, and any other value its default factory. Every case reads from the activity and
 * not from the fragment, so view models obtained through these suppliers are scoped to the
 * activity and shared with it.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.obvivel.momologin.landing.LandingFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ActivityViewModelProvider extends Lambda implements Function0 {
    public final int kind;
    public final LandingFragment fragment;

    public ActivityViewModelProvider(LandingFragment landingFragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = landingFragment;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Fragment fragment = this.fragment;
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke only works while the fragment has a host activity.
        switch (kind) {
            case 0:
                ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
                return viewModelStore;
            case 1:
                CreationExtras defaultViewModelCreationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                return defaultViewModelCreationExtras;
            default:
                ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
        }
    }
}
