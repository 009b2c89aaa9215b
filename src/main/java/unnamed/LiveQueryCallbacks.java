package unnamed;

import com.parse.livequery.LiveQueryException;
import com.parse.livequery.ParseLiveQueryClient;
import com.parse.livequery.ParseLiveQueryClientCallbacks;

/**
 * Forwards LiveQuery client callbacks to one of three owners chosen by kind: 0 is
 * ChatNetworkDataSource, 1 is ChatGroupSyncManager, and any other value is GroupNetworkDataSource.
 * The owner must have the matching type, or the cast fails inside the callback.
 */
public final class LiveQueryCallbacks implements ParseLiveQueryClientCallbacks {
    public final int kind;
    public final Object owner;

    public LiveQueryCallbacks(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * A successful connection only logs. Every kind behaves the same here.
     */
    @Override
    public final void onLiveQueryClientConnected(ParseLiveQueryClient client) {
        switch (this.kind) {
            case 0:
                PedometerRepository pedometerRepository = LogHolder.instance;
                pedometerRepository.logInfo(new Object[0]);
                return;
            case 1:
                PedometerRepository pedometerRepository2 = LogHolder.instance;
                pedometerRepository2.logInfo(new Object[0]);
                return;
            default:
                PedometerRepository pedometerRepository3 = LogHolder.instance;
                pedometerRepository3.logInfo(new Object[0]);
                return;
        }
    }

    /**
     * The owner's client is torn down only when the disconnect was not initiated by the user. A
     * user-initiated disconnect is only logged.
     */
    @Override
    public final void onLiveQueryClientDisconnected(ParseLiveQueryClient client, boolean userInitiated) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                PedometerRepository pedometerRepository = LogHolder.instance;
                Object[] args = new Object[0];
                pedometerRepository.logDebug(args);
                if (!userInitiated) {
                    PedometerRepository.logSeparator();
                    ChatNetworkDataSource.disconnectClient((ChatNetworkDataSource) owner);
                    return;
                }
                return;
            case 1:
                PedometerRepository pedometerRepository2 = LogHolder.instance;
                Object[] args2 = new Object[0];
                pedometerRepository2.logDebug(args2);
                if (!userInitiated) {
                    PedometerRepository.logSeparator();
                    ChatGroupSyncManager.disconnectClient((ChatGroupSyncManager) owner);
                    return;
                }
                return;
            default:
                PedometerRepository pedometerRepository3 = LogHolder.instance;
                Object[] args3 = new Object[0];
                pedometerRepository3.logDebug(args3);
                if (!userInitiated) {
                    PedometerRepository.logSeparator();
                    GroupNetworkDataSource.disconnectClient((GroupNetworkDataSource) owner);
                    return;
                }
                return;
        }
    }

    /**
     * Every error tears down the owner's client, even when reason is null. The reason goes to the
     * crash reporter only when it is non-null.
     */
    @Override
    public final void onLiveQueryError(ParseLiveQueryClient client, LiveQueryException reason) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                PedometerRepository pedometerRepository = LogHolder.instance;
                if (reason != null) {
                    reason.getMessage();
                }
                Object[] args = new Object[0];
                pedometerRepository.getClass();
                PedometerRepository.logError(args);
                if (reason != null) {
                    // fillInStackTrace returns the same exception with its trace reset to this
                    // callback's stack. That updated exception is what gets recorded.
                    Throwable associated = reason.fillInStackTrace();
                    CrashReporter reporter = CrashReporter.getInstance();
                    reporter.log("ChatNetworkDataSource: LiveQuery error");
                    reporter.recordException(associated);
                }
                ChatNetworkDataSource.disconnectClient((ChatNetworkDataSource) owner);
                return;
            case 1:
                PedometerRepository pedometerRepository2 = LogHolder.instance;
                if (reason != null) {
                    reason.getMessage();
                }
                Object[] args2 = new Object[0];
                pedometerRepository2.getClass();
                PedometerRepository.logError(args2);
                if (reason != null) {
                    Throwable associated2 = reason.fillInStackTrace();
                    CrashReporter reporter2 = CrashReporter.getInstance();
                    reporter2.log("GroupMessageNetworkDataSource: LiveQuery error");
                    reporter2.recordException(associated2);
                }
                ChatGroupSyncManager.disconnectClient((ChatGroupSyncManager) owner);
                return;
            default:
                PedometerRepository pedometerRepository3 = LogHolder.instance;
                if (reason != null) {
                    reason.getMessage();
                }
                Object[] args3 = new Object[0];
                pedometerRepository3.getClass();
                PedometerRepository.logError(args3);
                if (reason != null) {
                    Throwable associated3 = reason.fillInStackTrace();
                    CrashReporter reporter3 = CrashReporter.getInstance();
                    reporter3.log("GroupNetworkDataSource: LiveQuery error");
                    reporter3.recordException(associated3);
                }
                GroupNetworkDataSource.disconnectClient((GroupNetworkDataSource) owner);
                return;
        }
    }

    /**
     * Socket errors follow the same path as query errors, but log at warning level: report the
     * error if one is present, then tear down the owner's client.
     */
    @Override
    public final void onSocketError(ParseLiveQueryClient client, Throwable reason) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                PedometerRepository pedometerRepository = LogHolder.instance;
                Object[] args = new Object[0];
                pedometerRepository.getClass();
                PedometerRepository.logWarning(args);
                if (reason != null) {
                    Throwable associated = reason.fillInStackTrace();
                    CrashReporter reporter = CrashReporter.getInstance();
                    reporter.log("ChatNetworkDataSource: LiveQuery socket error");
                    reporter.recordException(associated);
                }
                PedometerRepository.logSeparator();
                ChatNetworkDataSource.disconnectClient((ChatNetworkDataSource) owner);
                return;
            case 1:
                PedometerRepository pedometerRepository2 = LogHolder.instance;
                Object[] args2 = new Object[0];
                pedometerRepository2.getClass();
                PedometerRepository.logWarning(args2);
                if (reason != null) {
                    Throwable associated2 = reason.fillInStackTrace();
                    CrashReporter reporter2 = CrashReporter.getInstance();
                    reporter2.log("GroupMessageNetworkDataSource: LiveQuery socket error");
                    reporter2.recordException(associated2);
                }
                PedometerRepository.logSeparator();
                ChatGroupSyncManager.disconnectClient((ChatGroupSyncManager) owner);
                return;
            default:
                PedometerRepository pedometerRepository3 = LogHolder.instance;
                Object[] args3 = new Object[0];
                pedometerRepository3.getClass();
                PedometerRepository.logWarning(args3);
                if (reason != null) {
                    Throwable associated3 = reason.fillInStackTrace();
                    CrashReporter reporter3 = CrashReporter.getInstance();
                    reporter3.log("GroupNetworkDataSource: LiveQuery socket error");
                    reporter3.recordException(associated3);
                }
                PedometerRepository.logSeparator();
                GroupNetworkDataSource.disconnectClient((GroupNetworkDataSource) owner);
                return;
        }
    }
}
