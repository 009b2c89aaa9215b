/*
 * A no-argument lambda whose kind decides what it returns. Kind 0 returns the host activity's
 * ViewModelStore, 1 its default creation extras, 2 its default ViewModel factory, and any other
 * kind returns the fragment itself.
 */
package unnamed;

import com.obvivel.momo.chat.presentation.fragment.AddGroupMembersFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.Fragment;

public final class FragmentViewModelProvider extends Lambda implements Function0 {
	public final int kind;
	public final AddGroupMembersFragment fragment;

	public FragmentViewModelProvider(AddGroupMembersFragment fragment, int kind) {
		// Arity 0 matches Function0.
		super(0);
		this.kind = kind;
		this.fragment = fragment;
	}

	@Override
	public final Object invoke() {
		int kind = this.kind;
		Fragment fragment = this.fragment;
		switch (kind) {
			case 0: {
				// requireActivity throws IllegalStateException when the fragment is not attached,
				// so kinds 0 to 2 must be invoked while it is attached.
				return fragment.requireActivity().getViewModelStore();
			}
			case 1: {
				return fragment.requireActivity().getDefaultViewModelCreationExtras();
			}
			case 2: {
				return fragment.requireActivity().getDefaultViewModelProviderFactory();
			}
			default: {
				return fragment;
			}
		}
	}
}
