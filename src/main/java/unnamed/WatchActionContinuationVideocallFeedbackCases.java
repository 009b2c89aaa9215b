/*
 * Creates the feedback record of a video call for a device in the background. The constructor
 * stores the device id, view model, rating, room and UUID in the shared fields. create() builds a
 * new WatchActionContinuation from those fields for each run, and invokeSuspend() reads them back
 * to find the wearer, get the current Parse user and set the new record on the view model.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obvivel.momo.models.Wearer;
import com.obvivel.momo.videocall.model.VideocallFeedbackRepository;
import com.parse.ParseUser;
import java.util.UUID;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import timber.log.Timber;

/**
 * Stage 3 (the default) of WatchActionContinuation: its constructor and its create() and
 * invokeSuspend() branches, written for another version of VideocallViewModel, one that created the
 * call's feedback record itself (createFeedbackIfNeeded) from a wearerRepository, a userRepository
 * and its feedback/isEnded fields. The current VideocallViewModel creates the record in startCall
 * through VideocallFeedbackRepository and has none of those members, and nothing creates this
 * stage. Left out of the build, see README.
 */
public final class WatchActionContinuationVideocallFeedbackCases extends SuspendLambda {
    public Object scope;
    public Object owner;
    public Object payload;
    public Object payload2;
    public Object payload3;
    public int stage;

    /**
     * Arity 2 matches a lambda taking a scope and a continuation, and stage is fixed at 3.
     */
    public WatchActionContinuationVideocallFeedbackCases(String deviceId, VideocallViewModel viewModel, String rating, String room, UUID uuid, Continuation continuation) {
        super(2, continuation);
        this.stage = 3;
        this.scope = deviceId;
        this.owner = viewModel;
        this.payload = rating;
        this.payload2 = room;
        this.payload3 = uuid;
    }

    public final Continuation create(Object value, Continuation continuation) {
        Continuation continuation2 = continuation;
        Object thirdPayload = this.payload3;
        Object secondPayload = this.payload2;
        Object firstPayload = this.payload;
        Object ownerValue = this.owner;
        switch (3) {
            default:
                // The value argument is not passed on, so the scope given here is not kept by the
                // new continuation.
                return new WatchActionContinuation((String) this.scope, (VideocallViewModel) ownerValue, (String) firstPayload, (String) secondPayload, (UUID) thirdPayload, continuation2);
        }
    }

    public final Object invokeSuspend(Object value) {
        Unit unit = Unit.INSTANCE;
        switch (3) {
            default: {
                UUID uuid = (UUID) this.payload3;
                String room = (String) this.payload2;
                String deviceId = (String) this.scope;
                VideocallViewModel viewModel = (VideocallViewModel) this.owner;
                // A failed earlier result is rethrown before any repository is used.
                ResultKt.throwOnFailure(value);
                try {
                    Timber.Forest pedometerRepository2 = Timber.Forest;
                    Object[] args = new Object[0];
                    pedometerRepository2.getClass();
                    Timber.w((String) null, args);
                    Wearer wearerByDeviceId = viewModel.wearerRepository.findByDeviceId(deviceId);
                    Timber.w((String) null);
                    viewModel.userRepository.getClass();
                    ParseUser currentUser = ParseUser.getCurrentUser();
                    // With no signed-in Parse user, no record is made and the view model's
                    // feedback is left as it was. The case is only logged and sent to Crashlytics.
                    if (currentUser == null) {
                        Timber.wtf((String) null);
                        FirebaseCrashlytics.getInstance().log("VideocallViewModel: User is null in createFeedbackIfNeeded");
                    } else {
                        VideocallFeedbackRepository videocallFeedbackRepository = viewModel.feedbackRepository;
                        String rating = (String) this.payload;
                        String payload2 = (String) this.payload2;
                        uuid.getClass();
                        // The record is set on the view model before isEnded is read, so it is
                        // already in place when checkCallConnected(1, room) runs for an ended
                        // call.
                        viewModel.feedback = videocallFeedbackRepository.createFeedback(currentUser, wearerByDeviceId, rating, payload2, uuid, false);
                        uuid.toString();
                        Timber.wtf((String) null);
                        if (viewModel.isEnded) {
                            Timber.w((String) null);
                            viewModel.checkCallConnected(1, room);
                        }
                    }
                } catch (Exception e) {
                    Timber.Forest pedometerRepository3 = Timber.Forest;
                    Object[] args = new Object[0];
                    pedometerRepository3.getClass();
                    Timber.v((String) null, args);
                    // An exception from the wearer lookup, record creation or check lands here. It
                    // is logged with the device id and room, and Unit is still returned, so the
                    // failure does not reach the caller.
                    Timber.e(e, "VideocallViewModel: Error creating feedback for deviceId=" + deviceId + ", room=" + room);
                }
                return unit;
            }
        }
    }
}
