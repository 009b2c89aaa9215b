/*
 * Handles Parse LiveQuery client events for one of three owners, chosen by `kind`: 0 for
 * ChatNetworkDataSource, 1 for ChatGroupSyncManager, and any other value for
 * GroupNetworkDataSource. Connection events are only logged. A disconnect makes the owner drop its
 * client only when the disconnect was not user-initiated. Query and socket errors are recorded in
 * Crashlytics when present, and the owner always drops its client afterwards.
 */
package unnamed;

import com.parse.livequery.LiveQueryException;
import com.parse.livequery.ParseLiveQueryClient;
import com.parse.livequery.ParseLiveQueryClientCallbacks;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obvivel.momo.chat.data.remote.datasource.ChatNetworkDataSource;
import timber.log.Timber;

public final class LiveQueryCallbacks implements ParseLiveQueryClientCallbacks {
    public final int kind;
    public final Object owner;

    /**
     * The owner must match the kind, because each callback casts it to that kind's type and a
     * mismatch throws ClassCastException.
     */
    public LiveQueryCallbacks(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onLiveQueryClientConnected(ParseLiveQueryClient client) {
        // All three branches do the same thing, and the client argument is not used.
        switch (this.kind) {
            case 0:
                Timber.i((String) null);
                return;
            case 1:
                Timber.i((String) null);
                return;
            default:
                Timber.i((String) null);
                return;
        }
    }

    @Override
    public final void onLiveQueryClientDisconnected(ParseLiveQueryClient client, boolean userInitiated) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                Timber.d((String) null);
                // A user-initiated disconnect returns after logging, so the owner keeps its
                // client. Any other disconnect makes the owner release it.
                if (!userInitiated) {
                    Timber.d((String) null);
                    ChatNetworkDataSource.disconnectClient((ChatNetworkDataSource) owner);
                    return;
                }
                return;
            case 1:
                Timber.d((String) null);
                if (!userInitiated) {
                    Timber.d((String) null);
                    ChatGroupSyncManager.disconnectClient((ChatGroupSyncManager) owner);
                    return;
                }
                return;
            default:
                Timber.d((String) null);
                if (!userInitiated) {
                    Timber.d((String) null);
                    GroupNetworkDataSource.disconnectClient((GroupNetworkDataSource) owner);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onLiveQueryError(ParseLiveQueryClient client, LiveQueryException reason) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                // A null reason skips the Crashlytics report, but the owner still disconnects
                // below.
                if (reason != null) {
                    reason.getMessage();
                }
                Timber.e((String) null);
                if (reason != null) {
                    // fillInStackTrace returns the same exception with its stack replaced by the
                    // current call stack, and that object is what gets recorded.
                    Throwable associated = reason.fillInStackTrace();
                    FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
                    // The log line names the source, so reports from the three owners can be told
                    // apart.
                    reporter.log("ChatNetworkDataSource: LiveQuery error");
                    reporter.recordException(associated);
                }
                // The disconnect runs whether or not a reason was given, so an error always
                // releases this owner's client.
                ChatNetworkDataSource.disconnectClient((ChatNetworkDataSource) owner);
                return;
            case 1:
                if (reason != null) {
                    reason.getMessage();
                }
                Timber.e((String) null);
                if (reason != null) {
                    Throwable associated2 = reason.fillInStackTrace();
                    FirebaseCrashlytics reporter2 = FirebaseCrashlytics.getInstance();
                    reporter2.log("GroupMessageNetworkDataSource: LiveQuery error");
                    reporter2.recordException(associated2);
                }
                ChatGroupSyncManager.disconnectClient((ChatGroupSyncManager) owner);
                return;
            default:
                if (reason != null) {
                    reason.getMessage();
                }
                Timber.e((String) null);
                if (reason != null) {
                    Throwable associated3 = reason.fillInStackTrace();
                    FirebaseCrashlytics reporter3 = FirebaseCrashlytics.getInstance();
                    reporter3.log("GroupNetworkDataSource: LiveQuery error");
                    reporter3.recordException(associated3);
                }
                GroupNetworkDataSource.disconnectClient((GroupNetworkDataSource) owner);
                return;
        }
    }

    @Override
    public final void onSocketError(ParseLiveQueryClient client, Throwable reason) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                Timber.w((String) null);
                if (reason != null) {
                    Throwable associated = reason.fillInStackTrace();
                    FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
                    reporter.log("ChatNetworkDataSource: LiveQuery socket error");
                    reporter.recordException(associated);
                }
                Timber.d((String) null);
                ChatNetworkDataSource.disconnectClient((ChatNetworkDataSource) owner);
                return;
            case 1:
                Timber.w((String) null);
                if (reason != null) {
                    Throwable associated2 = reason.fillInStackTrace();
                    FirebaseCrashlytics reporter2 = FirebaseCrashlytics.getInstance();
                    reporter2.log("GroupMessageNetworkDataSource: LiveQuery socket error");
                    reporter2.recordException(associated2);
                }
                Timber.d((String) null);
                ChatGroupSyncManager.disconnectClient((ChatGroupSyncManager) owner);
                return;
            default:
                Timber.w((String) null);
                if (reason != null) {
                    Throwable associated3 = reason.fillInStackTrace();
                    FirebaseCrashlytics reporter3 = FirebaseCrashlytics.getInstance();
                    reporter3.log("GroupNetworkDataSource: LiveQuery socket error");
                    reporter3.recordException(associated3);
                }
                Timber.d((String) null);
                GroupNetworkDataSource.disconnectClient((GroupNetworkDataSource) owner);
                return;
        }
    }
}
