package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import timber.log.Timber;

/**
 * Index 16 of DeleteContactJob (its create(), invoke() and invokeSuspend() branches), written for
 * the same other version of the videocall screen as TaggedRunnable tag 28 (see
 * TaggedRunnableSignalingCases): a SignalingClient (here named FeatureExtractor2) that sent typed
 * messages over a web socket (WebSocketManager) to the signaling server. The signaling server is not
 * rebuilt, the client and its socket are missing, and nothing creates this index. Left out of the
 * build, see README.
 */
public final class DeleteContactJobSignalingCases {
    public Object scope;
    public Object first;
    public Object second;

    public final Continuation create(Object value, Continuation completion) {
        Object first = this.first;
        Object second = this.second;
        switch (16) {
            case 16:
                // Index 16 also keeps this.scope, which holds the payload to send (it may be
                // null), and drops the value passed to create.
                return new DeleteContactJob(this.scope, (String) first, (FeatureExtractor2) second, completion, 16);
            default:
                throw new IllegalStateException();
        }
    }

    public final Object invoke(Object value, Object completion) {
        Unit unit = Unit.INSTANCE;
        switch (16) {
            case 16:
                ((DeleteContactJob) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            default:
                throw new IllegalStateException();
        }
    }

    public final Object invokeSuspend(Object result) {
        Object first = this.first;
        Object second = this.second;
        Unit unit = Unit.INSTANCE;
            switch (16) {
                case 16: {
                    Object payload = this.scope;
                    FeatureExtractor2 client = (FeatureExtractor2) second;
                    String signalingKey = client.signalingKey;
                    WebSocketManager webSocketManager = client.webSocketManager;
                    String type = (String) first;
                    ResultKt.throwOnFailure(result);
                    try {
                        // A null payload sends the type alone. Otherwise the payload is sent as
                        // Gson JSON, tagged with the signaling key.
                        if (payload != null) {
                            payload.toString();
                            Timber.d((String) null, new Object[0]);
                            String message = "SignalingClient: Sending data of type '" + type + "' to the server";
                            FirebaseCrashlytics.getInstance().log(message);
                            webSocketManager.send(type, ((Gson) client.gson.getValue()).toJson(payload), signalingKey);
                        } else {
                            Timber.d((String) null, new Object[0]);
                            String message = "SignalingClient: Sending message of type '" + type
                                    + "' with no additional data to the server";
                            FirebaseCrashlytics.getInstance().log(message);
                            webSocketManager.send(type, signalingKey);
                        }
                    } catch (Exception e) {
                        Timber.e((String) null, new Object[0]);
                        Timber.e(e, "SignalingClient: Error sending message of type '" + type + "'");
                    }
                    return unit;
                }
                default:
                    throw new IllegalStateException();
            }
    }
}
