/*
 * Kotlin Function0 lambda that gives a fragment access to its host activity's view model pieces.
 * The kind chosen at construction selects what invoke returns: 0 the activity's ViewModelStore, 1
 * its default creation extras, and any other value its default factory.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.obvivel.momo.sim.ui.fragments.transfer.SubscriptionTransferNewSimSuccessFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelLookup extends Lambda implements Function0 {

	public final int kind;

	public final SubscriptionTransferNewSimSuccessFragment fragment;

	public FragmentViewModelLookup(SubscriptionTransferNewSimSuccessFragment fragment, int kind) {
		// The 0 passed to Lambda is its arity, which matches Function0.
		super(0);
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public final Object invoke() {
		int kind = this.kind;
		Fragment fragment = this.fragment;
		switch (kind) {
			case 0:
				// requireActivity throws IllegalStateException when the fragment is not attached,
				// so invoke must only run while it has an activity.
				return fragment.requireActivity().getViewModelStore();
			case 1:
				return fragment.requireActivity().getDefaultViewModelCreationExtras();
			default:
				return fragment.requireActivity().getDefaultViewModelProviderFactory();
		}
	}
}
