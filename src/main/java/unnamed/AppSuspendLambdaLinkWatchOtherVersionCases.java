package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.obvivel.momo.models.Wearer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Class id 11 of AppSuspendLambda (its invoke(), invokeSuspend() and create() branches), written for
 * another version of the link-watch view model: a SessionStore with a wearerState LiveData and a
 * wearerStore that kept the current wearer. The current SessionStore keeps its watch in wearer and
 * has no wearer store, and nothing creates this id. Left out of the build, see README.
 */
public final class AppSuspendLambdaLinkWatchOtherVersionCases {
    public Object L$0;

    public final Object invoke(Object obj, Object obj2, Object unit) {
        switch (11) {
            case 11:
                AppSuspendLambda appSuspendLambda8 = (AppSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                appSuspendLambda8.invokeSuspend(unit);
                return unit;
        }
        return unit;
    }

    public final Object invokeSuspend(Object obj, Object obj2) {
        switch (11) {
                case 11: {
                    ResultKt.throwOnFailure(obj);
                    SessionStore sessionStore = (SessionStore) this.L$0;
                    MutableLiveData wearerState = sessionStore.wearerState;
                    Wearer wearer = (Wearer) obj2;
                    // The in-memory state is set before the store is updated, so observers can see
                    // the new wearer before it is persisted.
                    wearerState.setValue(wearer);
                    sessionStore.wearerStore.setCurrentWearer(wearer);
                    return Unit.INSTANCE;
                }
        }
        return Unit.INSTANCE;
    }

    public final Continuation create(Object obj2, Continuation continuation) {
        switch (11) {
            case 11:
                return new AppSuspendLambda((SessionStore) this.L$0, (Wearer) obj2, continuation, 11);
        }
        return null;
    }
}
