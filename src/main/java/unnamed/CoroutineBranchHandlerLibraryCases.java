/*
 * Reacts to each value a flow emits, picking one of four handlers by branch and reading captured
 * as that handler's target. The handlers are a session data store refresh (9), a fold-feature
 * relayout with an animated transition (5), forwarding into a channel (4) and a conditional state
 * refresh (3). Each returns COROUTINE_SUSPENDED when its downstream call suspends and Unit
 * otherwise, so the collector suspends exactly when that call does.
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


// Library-internal cases moved out of CoroutineBranchHandler (branches 3: DataStore update collector, 4: coroutines
// channel forwarding, 5: SlidingPaneLayout fold feature, 9: Firebase Sessions data store): no app code creates
// them; left out of the build, see README
public final class CoroutineBranchHandlerLibraryCases implements FlowCollector {
    /**
     * Selects the emit case; any value other than 3, 4, 5 or 9 returns Unit without touching
     * captured.
     */
    public final int branch;
    /**
     * Its type depends on branch: SessionDataStore for 9, ExecutorBinding for 5, ChannelProducer
     * for 4 and StateRefresher for 3. A mismatch fails with ClassCastException inside emit.
     */
    public final Object captured;

    public CoroutineBranchHandlerLibraryCases(Object object, int n) {
        this.branch = n;
        this.captured = object;
    }

    @Override
    public final Object emit(Object object, Continuation continuation) {
        Object captured = this.captured;
        switch (this.branch) {
            case 9: {
                SessionData sessionData = (SessionData) object;
                SessionDataStore sessionDataStore = (SessionDataStore) captured;
                // getClass() dereferences sessionData, so a null emission throws
                // NullPointerException before the store is changed.
                sessionData.getClass();
                sessionDataStore.sessionData = sessionData;
                // needsReset is cleared before reset() runs, and the refresh below runs whether or
                // not a reset happened.
                if (sessionDataStore.needsReset) {
                    sessionDataStore.needsReset = false;
                    sessionDataStore.reset();
                }
                // The refresh uses the id from the newly emitted data, which has just been stored
                // in the data store.
                Object refreshed = SessionDataStore.refresh(sessionDataStore, sessionData.info.id, SyncCategory.GENERAL, continuation);
                return refreshed == CoroutineSingletons.COROUTINE_SUSPENDED ? refreshed : Unit.INSTANCE;
            }
            case 5: {
                FoldFeature foldFeature = (FoldFeature) object;
                WriterHolder listener = ((ExecutorBinding) captured).listener;
                Object result = null;
                // With no listener the fold feature is dropped and result stays null.
                if (listener != null) {
                    SlidingPaneLayout layout = (SlidingPaneLayout) listener.owner;
                    layout.mFoldingFeature = foldFeature;
                    Transition2 transition = new ChangeBoundsTransition();
                    // A 300 ms change-bounds transition whose easing is a cubic curve with control
                    // points (0.2, 0) and (0, 1).
                    transition.duration = 300L;
                    transition.interpolator = new PathInterpolator(0.2F, 0.0F, 0.0F, 1.0F);
                    TransitionRunner.beginDelayed(layout, transition);
                    layout.requestLayout();
                    result = Unit.INSTANCE;
                }
                // result is only ever null or Unit here, so this case always returns Unit.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 4: {
                // The continuation is passed first and the emitted value second; a suspended send
                // is handed back so the collector waits for it.
                Object forwarded = ((ChannelProducer) captured).channel.selectValue(continuation, object);
                return forwarded == CoroutineSingletons.COROUTINE_SUSPENDED ? forwarded : Unit.INSTANCE;
            }
            case 3: {
                Unit unit = (Unit) object;
                StateRefresher refresher = (StateRefresher) captured;
                Object result = Unit.INSTANCE;
                // The emitted Unit carries no data and only triggers the refresh, which is skipped
                // while the current state is a FailedResult.
                if (!(refresher.state.current() instanceof FailedResult)) {
                    Object refreshed = StateRefresher.refresh(refresher, true, continuation);
                    if (refreshed == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        result = refreshed;
                    }
                }
                return result;
            }
        }
        // Reached only by a branch other than 3, 4, 5 and 9.
        return Unit.INSTANCE;
    }
}
