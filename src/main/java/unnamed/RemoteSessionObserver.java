/*
 * Reports the outcomes of creating and setting a remote session description. Each callback logs
 * through LoggerHolder, and both failures and the create success also send a prefixed message to
 * CrashReporter.
 */
package unnamed;

import java.util.Objects;

import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

public final class RemoteSessionObserver implements SdpObserver {
    @Override
    public final void onCreateFailure(String error) {
        // Failures log at assert level with no arguments, then send the error text.
        LoggerHolder.logger.logAssert(new Object[0]);
        String msg = "RTCClient: onRemoteSessionReceived- onCreateFailure: " + error;
        CrashReporter.getInstance().log(msg);
    }

    @Override
    public final void onCreateSuccess(SessionDescription type) {
        Objects.toString(type != null ? type.type : null);
        LoggerHolder.logger.logWarning(new Object[0]);
        // The type and description are read null-safely, so a null session description is logged
        // as "null, null".
        SessionDescription.Type type2 = type == null ? null : type.type;
        String description = type != null ? type.description : null;
        String msg = "RTCClient: onRemoteSessionReceived- onCreateSuccess: " + type2 + ", " + description;
        CrashReporter.getInstance().log(msg);
    }

    @Override
    public final void onSetFailure(String error) {
        LoggerHolder.logger.logAssert(new Object[0]);
        String msg = "RTCClient: onRemoteSessionReceived- onSetFailure: " + error;
        CrashReporter.getInstance().log(msg);
    }

    @Override
    public final void onSetSuccess() {
        // A set success goes only to HashUtils.logInfo and not to CrashReporter.
        HashUtils.logInfo(LoggerHolder.logger, new Object[0], "RTCClient: onRemoteSessionReceived- onSetSuccess");
    }
}
