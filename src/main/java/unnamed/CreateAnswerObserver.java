/*
 * Receives the WebRTC callbacks for creating and setting an SDP answer and only reports them. Each
 * callback makes an argument-free log call and records a readable breadcrumb with CrashReporter.
 * None of the callbacks acts on the session or its description.
 */
package unnamed;

import java.util.Objects;

import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

public final class CreateAnswerObserver implements SdpObserver {
    @Override
    public void onCreateFailure(String str) {
        LogHolder.logger.getClass();
        Object[] noArgs = new Object[0];
        // Failures go to logAssert and successes to logWarning; the failure reason str only
        // reaches the CrashReporter message.
        PedometerRepository.logAssert(noArgs);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("RTCClient: createAnswer- onCreateFailure: ");
        stringBuilder.append(str);
        String message = stringBuilder.toString();
        CrashReporter.getInstance().log(message);
    }

    @Override
    public void onCreateSuccess(SessionDescription sessionDescription) {
        PedometerRepository logger = LogHolder.logger;
        Objects.toString(sessionDescription != null ? sessionDescription.type : null);
        Object[] noArgs = new Object[0];
        logger.getClass();
        PedometerRepository.logWarning(noArgs);
        // sessionDescription is null-checked, so a null answer produces the breadcrumb "RTCClient:
        // createAnswer- onCreateSuccess: null, null" instead of throwing.
        SessionDescription.Type type = sessionDescription != null ? sessionDescription.type : null;
        String description = sessionDescription != null ? sessionDescription.description : null;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("RTCClient: createAnswer- onCreateSuccess: ");
        stringBuilder.append(type);
        stringBuilder.append(", ");
        // The breadcrumb carries the whole SDP text, not only its type.
        stringBuilder.append(description);
        String message = stringBuilder.toString();
        CrashReporter.getInstance().log(message);
    }

    @Override
    public void onSetFailure(String str) {
        LogHolder.logger.getClass();
        Object[] noArgs = new Object[0];
        PedometerRepository.logAssert(noArgs);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("RTCClient: createAnswer- onSetFailure: ");
        stringBuilder.append(str);
        String message = stringBuilder.toString();
        CrashReporter.getInstance().log(message);
    }

    @Override
    public void onSetSuccess() {
        // This callback has no detail to add, so a fixed message goes through the HashUtils
        // helper.
        HashUtils.logBreadcrumb(LogHolder.logger, new Object[0], "RTCClient: createAnswer- onSetSuccess");
    }
}
