/*
 * Callback for the SIM configuration fragment whose behaviour is picked by the index given at
 * construction. Index 0 takes a string and decides whether to hide the banner card; any other
 * index takes a list of network operators and fills up to three logo slots. Each branch reads the
 * fragment's binding at the moment of use. If the binding is still null, it throws the Kotlin
 * uninitialized-property exception named "binding". Every completed path returns Unit.
 */
package unnamed;

import android.content.Context;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.obvivel.momo.addfirstwatch.model.remote.MobileNetworkOperator;
import com.obvivel.momo.addfirstwatch.ui.fragments.ConfigureSimFragment;

import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class SimLogoLoader implements Function1 {
    /**
     * Picks the branch in invoke: 0 is the carrier check, and every other value is the operator
     * list branch.
     */
    public final int index;
    public final ConfigureSimFragment fragment;

    public SimLogoLoader(ConfigureSimFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        ConfigureSimFragment fragment;
        switch (index) {
            // Looks up the current carrier name from the fragment's context. If
            // SupportedOperators.NAMES contains that name, nothing changes. For any other carrier
            // the banner card is set to GONE (8).
            case 0: {
                String logoUrl = (String) obj;
                Timber.w((String) null, new Object[0]);
                List list = SupportedOperators.NAMES;
                Context requireContext = this.fragment.requireContext();
                String phoneNumberCarrierName = OperatorLookup.current(requireContext);
                fragment = this.fragment;
                if (CollectionsKt.contains(SupportedOperators.NAMES, phoneNumberCarrierName)) {
                    return unit;
                }
                ItemRemindersBinding itemRemindersBinding = fragment.binding;
                if (itemRemindersBinding != null) {
                    ((MaterialCardView) itemRemindersBinding.bannerCard).setVisibility(8);
                    return unit;
                }

                // Reached only when binding is null; throwUninitializedPropertyAccessException
                // always throws, so the throw null after it never runs.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            default:
                List logoList = (List) obj;
                logoList.size();
                Timber.w((String) null, new Object[0]);
                // Branches on the operator count: 0 hides all three slots, 1 fills the first and
                // hides the other two, 2 fills two and hides the third. Three or more fills all
                // three from the first three entries.
                switch (logoList.size()) {
                    case 0:
                        // binding is read again before each view access instead of being kept in a
                        // local.
                        ItemRemindersBinding itemRemindersBinding = this.fragment.binding;
                        if (itemRemindersBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ShapeableImageView) itemRemindersBinding.firstImage).setVisibility(8);
                        ItemRemindersBinding itemRemindersBinding2 = this.fragment.binding;
                        if (itemRemindersBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ShapeableImageView) itemRemindersBinding2.secondImage).setVisibility(8);
                        ItemRemindersBinding itemRemindersBinding3 = this.fragment.binding;
                        if (itemRemindersBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ShapeableImageView) itemRemindersBinding3.thirdImage).setVisibility(8);
                        return unit;
                    // The slots are hidden before the logo is loaded. If binding is null partway
                    // through, the visibility changes made before that point stay applied.
                    case 1:
                        ItemRemindersBinding itemRemindersBinding4 = this.fragment.binding;
                        if (itemRemindersBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ShapeableImageView) itemRemindersBinding4.secondImage).setVisibility(8);
                        ItemRemindersBinding itemRemindersBinding5 = this.fragment.binding;
                        if (itemRemindersBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ShapeableImageView) itemRemindersBinding5.thirdImage).setVisibility(8);
                        // Each URL comes from getLogo().getUrl() on the operator entry and is
                        // passed with the target slot to ConfigureSimFragment.loadLogo.
                        String logoUrl2 = ((MobileNetworkOperator) logoList.get(0)).getLogo().getUrl();
                        ItemRemindersBinding itemRemindersBinding6 = this.fragment.binding;
                        if (itemRemindersBinding6 != null) {
                            ConfigureSimFragment.loadLogo(logoUrl2, (ShapeableImageView) itemRemindersBinding6.firstImage);
                            return unit;
                        }

                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    case 2:
                        ItemRemindersBinding itemRemindersBinding7 = this.fragment.binding;
                        if (itemRemindersBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ShapeableImageView) itemRemindersBinding7.thirdImage).setVisibility(8);
                        String logoUrl3 = ((MobileNetworkOperator) logoList.get(0)).getLogo().getUrl();
                        ItemRemindersBinding itemRemindersBinding8 = this.fragment.binding;
                        if (itemRemindersBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ConfigureSimFragment.loadLogo(logoUrl3, (ShapeableImageView) itemRemindersBinding8.firstImage);
                        String logoUrl4 = ((MobileNetworkOperator) logoList.get(1)).getLogo().getUrl();
                        ItemRemindersBinding itemRemindersBinding9 = this.fragment.binding;
                        if (itemRemindersBinding9 != null) {
                            ConfigureSimFragment.loadLogo(logoUrl4, (ShapeableImageView) itemRemindersBinding9.secondImage);
                            return unit;
                        }

                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    // Example: with five operators, entries 0, 1 and 2 go to the first, second and
                    // third slots, and entries 3 and 4 are ignored.
                    default:
                        String logoUrl5 = ((MobileNetworkOperator) logoList.get(0)).getLogo().getUrl();
                        ItemRemindersBinding itemRemindersBinding10 = this.fragment.binding;
                        if (itemRemindersBinding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ConfigureSimFragment.loadLogo(logoUrl5, (ShapeableImageView) itemRemindersBinding10.firstImage);
                        String logoUrl6 = ((MobileNetworkOperator) logoList.get(1)).getLogo().getUrl();
                        ItemRemindersBinding itemRemindersBinding11 = this.fragment.binding;
                        if (itemRemindersBinding11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ConfigureSimFragment.loadLogo(logoUrl6, (ShapeableImageView) itemRemindersBinding11.secondImage);
                        String logoUrl7 = ((MobileNetworkOperator) logoList.get(2)).getLogo().getUrl();
                        ItemRemindersBinding itemRemindersBinding12 = this.fragment.binding;
                        if (itemRemindersBinding12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ConfigureSimFragment.loadLogo(logoUrl7, (ShapeableImageView) itemRemindersBinding12.thirdImage);
                        return unit;
                }
        }
    }
}
