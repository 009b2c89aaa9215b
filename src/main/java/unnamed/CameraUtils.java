/*
 * Picks a WebRTC camera enumerator, preferring Camera2 when the device supports it and otherwise
 * Camera1, and uses it to decide whether there are enough cameras to switch between. If building
 * the enumerator throws, the error goes to the crash reporter and null is returned, which the
 * switch check treats as no switching.
 */
package unnamed;

import android.content.Context;

import org.webrtc.Camera1Enumerator;
import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraEnumerator;

public abstract class CameraUtils {
    public static CameraEnumerator getCameraEnumerator2(Context context) {
        boolean supported = Camera2Enumerator.isSupported(context);
        PedometerRepository.logWarning(new Object[0]);
        PedometerRepository.logEnd();
        // The Camera1 enumerator is built only when Camera2 is unsupported; an exception from
        // either constructor is logged and turned into null.
        try {
            if (supported) {
                return new Camera2Enumerator(context);
            }
            return new Camera1Enumerator(false);
        } catch (Exception e) {
            e.toString();
            PedometerRepository.logAssert(new Object[0]);
            CrashReporter reporter = CrashReporter.getInstance();
            reporter.log("CameraUtils: getCameraEnumerator() failed");
            reporter.recordException(e);
            return null;
        }
    }

    public static boolean isSwitchCameraSupported2(Context context) {
        PedometerRepository.logWarning(new Object[0]);
        CameraEnumerator enumerator = getCameraEnumerator2(context);
        if (enumerator == null) {
            ExceptionFormatter.warn("CameraUtils: isSwitchCameraSupported() - CameraEnumerator is null", new Object[0]);
            return false;
        }
        String[] deviceNames = enumerator.getDeviceNames();
        int i = 0;
        // Only two or more device names set i to 1; with zero or one camera the method returns
        // false.
        if ((deviceNames.length != 0) && deviceNames.length > 1) {
            i = 1;
        }
        CollectionGetter.joinToString(deviceNames, null, null, 63);
        PedometerRepository.logEnd();
        return i != 0;
    }
}
