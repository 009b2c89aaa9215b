/*
 * Supplies one of the hosting activity's ViewModel sources on demand for an EnterImeiFragment,
 * with kind choosing the ViewModel store, the default creation extras or the default provider
 * factory. Each call looks up the activity again through requireActivity, so it throws if the
 * fragment is not attached at that moment.
 */
package unnamed;

import com.obvivel.momo.addfirstwatch.ui.fragments.EnterImeiFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelSource extends Lambda implements Function0 {
   public final EnterImeiFragment fragment;
   public final int kind;

   public ActivityViewModelSource(EnterImeiFragment fragment, int kind) {
      super(0);
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke() {
       int kind = this.kind;
       androidx.fragment.app.Fragment owner = this.fragment;
       // Kinds 0 and 3 give the store, 1 and 4 give the extras, and 2 or any other value gives the
       // factory.
       switch (kind) {
           case 0:
               return owner.requireActivity().getViewModelStore();
           case 1:
               return owner.requireActivity().getDefaultViewModelCreationExtras();
           case 2:
               return owner.requireActivity().getDefaultViewModelProviderFactory();
           case 3:
               return owner.requireActivity().getViewModelStore();
           case 4:
               return owner.requireActivity().getDefaultViewModelCreationExtras();
           default:
               return owner.requireActivity().getDefaultViewModelProviderFactory();
       }
   }
}
