/*
 * Runs the confirmation stage of a chat coroutine. create() copies the stored owner and three
 * payloads into a new WatchActionContinuation bound to the given scope. invoke() builds that copy
 * and runs its invokeSuspend() with Unit, and invokeSuspend() then launches the confirmation
 * lambdas in that scope. owner holds the ContactSaverState, and payload, payload2 and payload3
 * hold the view model, group session and user, in that order.
 */
package unnamed;

import com.parse.ParseUser;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Stage 2 of WatchActionContinuation (its create(), invoke() and invokeSuspend() branches), written
 * for another version of the unified chat: a UnifiedChatViewModel with an onTextMessageConfirmation
 * step (its lambdas $1 and $2) timed by a ContactSaverState. The current UnifiedChatViewModel has no
 * such step, ContactSaverState is missing, and nothing creates this stage. Left out of the build, see
 * README.
 */
public final class WatchActionContinuationChatConfirmationCases {
    public Object scope;
    public Object owner;
    public Object payload;
    public Object payload2;
    public Object payload3;

    public final Continuation create(Object value, Continuation continuation) {
        Continuation continuation2 = continuation;
        Object thirdPayload = this.payload3;
        Object secondPayload = this.payload2;
        Object firstPayload = this.payload;
        Object ownerValue = this.owner;
        WatchActionContinuation copy;
        switch (2) {
            default:
                // The last argument 2 matches this class's stage number.
                copy = new WatchActionContinuation((ContactSaverState) ownerValue, (UnifiedChatViewModel) firstPayload, (GroupSession) secondPayload, (ParseUser) thirdPayload, continuation2, 2);
                copy.scope = value;
                return copy;
        }
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation continuation) {
        Unit value = Unit.INSTANCE;
        switch (2) {
            default:
                // A fresh copy is built for every call, so each run has its own scope field.
                return ((WatchActionContinuation) create(coroutineScope, continuation)).invokeSuspend(value);
        }
    }

    public final Object invokeSuspend(Object value) {
        Job launchedJob = null;
        switch (2) {
            default: {
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                ResultKt.throwOnFailure(value);
                ContactSaverState contactSaverState = (ContactSaverState) this.owner;
                long missingNumberTimeout;
                // The state's ordinal picks the value given to lambda $2: ordinal 0 gives 30000
                // and ordinal 1 gives 120000. Any other ordinal throws before anything is
                // launched.
                switch (contactSaverState.ordinal()) {
                    case 0:
                        missingNumberTimeout = 30000L;
                        break;
                    case 1:
                        missingNumberTimeout = 120000L;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                // Lambda $1 is launched only in the ACTIVE state. It and $2 are separate launches
                // in one scope, and $2 is not made to wait for it.
                if (contactSaverState == ContactSaverState.ACTIVE) {
                    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UnifiedChatViewModel$onTextMessageConfirmation$1((UnifiedChatViewModel) this.payload, (GroupSession) this.payload2, (ParseUser) this.payload3, null, 5));
                }
                launchedJob = BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UnifiedChatViewModel$onTextMessageConfirmation$2((UnifiedChatViewModel) this.payload, (GroupSession) this.payload2, (ParseUser) this.payload3, missingNumberTimeout, null, 2));

                // Only the job of $2 is returned, so a caller cannot reach the $1 job through this
                // value.
                return launchedJob;
            }
        }
    }
}
