/*
 * Scan callback that matches advertised device names against a set of target names and records
 * each newly seen match in a shared set. The suffix after a known name prefix is compared with
 * each target's short id. The shared latch is counted down only when the scan fails, which
 * releases any thread waiting on it.
 */
package unnamed;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;

import com.obvivel.momo.ble.BleProximityScanWorker;

import java.util.Iterator;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import timber.log.Timber;
import kotlin.text.StringsKt;

public final class BleDeviceScanCallback extends ScanCallback {
    /**
     * Counted down in onScanFailed so that a thread awaiting the scan is not left blocked after a
     * failure.
     */
    public final CountDownLatch scanLatch;
    public final Set targetNames;
    /**
     * Shared with the caller; the result of add tells a first sighting apart from a repeat.
     */
    public final Set foundDevices;

    public BleDeviceScanCallback(BleProximityScanWorker worker, Set targetNames, Set foundDevices, CountDownLatch scanLatch) {
        super();
        this.targetNames = targetNames;
        this.foundDevices = foundDevices;
        this.scanLatch = scanLatch;
    }

    @Override // android.bluetooth.le.ScanCallback
    public final void onScanFailed(int errorCode) {
        Timber.wtf((String) null, new Object[0]);
        this.scanLatch.countDown();
    }

    @Override // android.bluetooth.le.ScanCallback
    public final void onScanResult(int callbackType, ScanResult result) {
        result.getClass();
        ScanRecord scanRecord = result.getScanRecord();
        // Results with no scan record, or with a null or empty name, are ignored.
        String deviceName = scanRecord != null ? scanRecord.getDeviceName() : null;
        if (deviceName == null || deviceName.length() == 0) {
            return;
        }
        // The 3.0 prefix is tried first. An empty result, meaning that prefix is absent, falls
        // back to the 4.0 prefix; for example "Space_4.0-AB12" yields "AB12".
        String suffix = StringsKt.substringAfter(deviceName, "Space_3.0-", "");
        if (suffix.length() == 0) {
            suffix = StringsKt.substringAfter(deviceName, "Space_4.0-", "");
        }
        // A name with neither prefix, or with nothing after it, leaves shortId null, so it can
        // match no target.
        String shortId = suffix.length() != 0 ? suffix : null;
        String match = null;
        if (shortId != null) {
            Iterator it = this.targetNames.iterator();
            while (it.hasNext()) {
                String name = (String) it.next();
                UUID serviceUuid = BleProximityScanner.SERVICE_UUID;
                // The first target whose short id equals the suffix wins, and later targets are
                // not checked.
                if (DeviceIds.toShortId(name).equals(shortId)) {
                    match = name;
                    break;
                }
            }
        }
        // Set.add returns false for a device already found, so repeat sightings stop here before
        // any logging.
        if (match == null || !this.foundDevices.add(match)) {
            return;
        }
        result.getRssi();
        Timber.w((String) null, new Object[0]);
    }
}
