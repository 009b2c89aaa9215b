/*
 * Wraps an optional platform log session id; the no-argument form is meant for API levels below
 * 31, where the session is null.
 */
package unnamed;

import android.media.metrics.LogSessionId;

public final class SessionIdHolder {

    public final LogSessionIdWrapper session;

    // Initialization depends on the platform level; the results are not kept.
    static {
        if (MathUtils.sdkInt < 31) {
            new SessionIdHolder();
        } else {
            int unset = LogSessionIdWrapper.UNSET;
        }
    }

    public SessionIdHolder(LogSessionIdWrapper session) {
        this.session = session;
    }

    public SessionIdHolder() {
        this((LogSessionIdWrapper) null);
        // Checked after the field is assigned, so on API 31 and above this constructor fails the
        // state check.
        Checks.checkState(MathUtils.sdkInt < 31);
    }

    public SessionIdHolder(LogSessionId logSessionId) {
        this(new LogSessionIdWrapper(logSessionId));
    }
}
