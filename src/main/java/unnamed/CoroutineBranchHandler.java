/*
 * Collects flow values and handles them for the fragment captured at construction, with the branch
 * number choosing the handler. Branch 8 reacts to login results on the landing screen, and branch
 * 7 turns fact status updates into messages on the facts screen. Every other branch handles login
 * results on the terms-of-service screen. Navigation passes a bundle and transition extras built
 * from the binding root. A completed login finishes the hosting activity through
 * loginActivityEnder. Each emit returns Unit without suspending.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.animation.PathInterpolator;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.parse.ParseUser;
import com.obvivel.momo.R;
import com.obvivel.momo.chat.data.remote.model.GroupMessage;
import com.obvivel.momo.chat.presentation.fragment.GroupMembersFragment;
import com.obvivel.momo.heymomohistory.ui.HeyMomoFactsFragment;
import com.obvivel.momologin.landing.LandingFragment;
import com.obvivel.momologin.termsofservice.TermsOfServiceFragment;

import java.util.Arrays;
import java.util.List;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;
import timber.log.Timber;

public final class CoroutineBranchHandler implements FlowCollector {
    /**
     * Picks the handler in emit: 7 and 8 have their own cases, and every other value falls to the
     * terms-of-service handler.
     */
    public final int branch;
    /**
     * The owning fragment, cast to the concrete type of its branch inside emit, so pairing it with
     * the wrong branch number throws ClassCastException.
     */
    public final Object captured;

    public CoroutineBranchHandler(Object object, int n) {
        this.branch = n;
        this.captured = object;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        Object captured = this.captured;
        switch (this.branch) {
            default: {
                LoginResult loginResult = (LoginResult) object;
                TermsOfServiceFragment termsOfServiceFragment = (TermsOfServiceFragment) captured;
                ActivityDialogManager activityDialogManager = termsOfServiceFragment.dialogProvider;
                if (activityDialogManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialogProvider");
                    throw null;
                }
                // The "CreateUser" dialog is dismissed before the result type is inspected, so it
                // closes for every result, including ones this branch otherwise ignores.
                activityDialogManager.dismissDialog("CreateUser");
                // Result types other than missing data, error and complete fall through silently
                // here, whereas the landing branch throws for unknown types.
                if (loginResult instanceof MissingDataResult) {
                    UserPreferences userPreferences = termsOfServiceFragment.screenNavigator;
                    if (userPreferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screenNavigator");
                        throw null;
                    }
                    ViewDataBinding viewDataBinding2 = termsOfServiceFragment.getBinding();
                    viewDataBinding2.getClass();
                    View root = viewDataBinding2.getRoot();
                    root.getClass();
                    FragmentNavigator.Extras extras = ActivityResultHelper.extrasFor(root);
                    Bundle bundle = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
                    userPreferences.navigator.navigate(R.id.action_termsOfServiceFragment_to_missingDataFragment, bundle, extras);
                } else if (loginResult instanceof LoginErrorResult) {
                    // requireContext throws if the fragment is no longer attached; the landing
                    // branch uses getContext instead, which can return null.
                    Toast.makeText(termsOfServiceFragment.requireContext(), ((LoginErrorResult) loginResult).message, Toast.LENGTH_LONG).show();
                } else if (loginResult instanceof LoginCompleteResult) {
                    RepositoryProvider repositoryProvider = termsOfServiceFragment.loginActivityEnder;
                    if (repositoryProvider != null) {
                        repositoryProvider.activity.finish();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("loginActivityEnder");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            }
            case 8: {
                LoginResult loginResult = (LoginResult) object;
                LandingFragment landingFragment = (LandingFragment) captured;
                if (loginResult instanceof NewUserResult) {
                    ParseUser user = ((NewUserResult) loginResult).user;
                    // A new-user result with a null user does nothing. Otherwise the user travels
                    // to the terms screen in the bundle under the key "parseUser".
                    if (user != null) {
                        UserPreferences userPreferences = landingFragment.uiHelper;
                        if (userPreferences == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("screenNavigator");
                            throw null;
                        }
                        FragmentModuleLandingBinding binding = landingFragment.getBinding();
                        binding.getClass();
                        View root = binding.getRoot();
                        root.getClass();
                        LottieAnimationView portrait = (LottieAnimationView) root.findViewById(R.id.momo_portrait);
                        FragmentNavigator.Extras extras = ActivityResultHelper.extrasFor(root);
                        Bundle bundle = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
                        bundle.putParcelable("parseUser", user);
                        portrait.getClass();
                        // The portrait view is prepared before navigate is called, and the extras
                        // come from the same root view that contains it.
                        ActivityResultHelper.prepareTransition(portrait);
                        userPreferences.navigator.navigate(R.id.action_LandingFragment_to_termsOfServiceFragment, bundle, extras);
                    }
                } else if (loginResult instanceof MissingDataResult) {
                    UserPreferences userPreferences = landingFragment.uiHelper;
                    if (userPreferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("screenNavigator");
                        throw null;
                    }
                    FragmentModuleLandingBinding binding = landingFragment.getBinding();
                    binding.getClass();
                    View constraintLayout = binding.getRoot();
                    constraintLayout.getClass();
                    FragmentNavigator.Extras extras = ActivityResultHelper.extrasFor(constraintLayout);
                    Bundle bundle = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
                    userPreferences.navigator.navigate(R.id.action_LandingFragment_to_missingDataFragment, bundle, extras);
                } else if (loginResult instanceof LoginCompleteResult) {
                    RepositoryProvider repositoryProvider = landingFragment.loginActivityEnder;
                    if (repositoryProvider != null) {
                        repositoryProvider.activity.finish();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("loginActivityEnder");
                        throw null;
                    }
                } else if (loginResult instanceof LoginErrorResult) {
                    Toast.makeText(landingFragment.getContext(), ((LoginErrorResult) loginResult).message, Toast.LENGTH_LONG).show();
                } else {
                    // Any LoginResult subtype other than the four checked above ends collection
                    // with NoWhenBranchMatchedException.
                    throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                LoadResult loadResult = (LoadResult) object;
                HeyMomoFactsFragment fragment = (HeyMomoFactsFragment) captured;
                // Dispatches on the enum ordinal, so reordering that enum changes behaviour.
                // Ordinal 1 shows the saved message, 11 the deleted message, and 2 or 12 the
                // processing-error message. Ordinal 3 only logs, and every other ordinal is
                // ignored.
                int n = loadResult.status.ordinal();
                if (n == 1) {
                    Timber.w((String) null, new Object[0]);
                    String string2 = fragment.getString(R.string.fact_saved_successfully);
                    string2.getClass();
                    fragment.showMessage(string2);
                } else if (n == 3) {
                    Timber.w((String) null, new Object[0]);
                } else if (n == 11) {
                    Timber.w((String) null, new Object[0]);
                    String string3 = fragment.getString(R.string.fact_deleted_successfully);
                    string3.getClass();
                    fragment.showMessage(string3);
                } else if (n == 2 || n == 12) {
                    Timber.wtf((String) null, new Object[0]);
                    String error = fragment.getString(R.string.error_processing_fact);
                    error.getClass();
                    fragment.showMessage(error);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
