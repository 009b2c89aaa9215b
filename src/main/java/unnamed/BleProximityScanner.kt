package unnamed

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.ParcelUuid
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.UUID
import timber.log.Timber

/**
 * While the main screen is resumed, scans for the user's watches in short rounds (low power,
 * proximity service UUID filter) and publishes the device ids found in [nearbyWatches]. Without
 * Bluetooth, an enabled adapter or the scan permission a round finds nothing.
 */
class BleProximityScanner(private val context: Context, private val bluetoothManager: BluetoothManager?) : DefaultLifecycleObserver {

    /** Device ids of the watches to look for; set by the main screen with each watch list. */
    @JvmField
    var watchIds: Set<String> = emptySet()

    /** Each watch's own service UUID (UuidFactory.create) to its device id. */
    @JvmField
    var deviceMap: Map<UUID, String> = emptyMap()

    @JvmField
    var isScanning = false

    @JvmField
    var isPaused = true

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    private val found = mutableSetOf<String>()
    private val _nearbyWatches = MutableLiveData<Set<String>>(emptySet())
    val nearbyWatches: LiveData<Set<String>> = _nearbyWatches

    private val callback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            result.scanRecord?.serviceUuids?.mapNotNullTo(found) { deviceMap[it.uuid] }
        }

        override fun onScanFailed(errorCode: Int) {
            Timber.w("BleProximityScanner: scan failed $errorCode")
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        isPaused = false
        startScan()
    }

    override fun onPause(owner: LifecycleOwner) {
        isPaused = true
        handler.removeCallbacksAndMessages(null)
        stopScan()
    }

    /** Starts a round of SCAN_MS; its end publishes what was found and plans the next round. */
    @SuppressLint("MissingPermission")
    fun startScan() {
        stopScan()
        val scanner = bluetoothManager?.adapter?.takeIf { it.isEnabled }?.bluetoothLeScanner
        if (scanner == null || !hasPermissions()) {
            _nearbyWatches.postValue(emptySet())
            if (!isPaused) handler.postDelayed({ startScan() }, PAUSE_MS)
            return
        }
        found.clear()
        val filter = ScanFilter.Builder().setServiceUuid(ParcelUuid(SERVICE_UUID)).build()
        val settings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_POWER).build()
        try {
            scanner.startScan(listOf(filter), settings, callback)
            isScanning = true
        } catch (e: SecurityException) {
            Timber.e(e)
            _nearbyWatches.postValue(emptySet())
            if (!isPaused) handler.postDelayed({ startScan() }, PAUSE_MS)
            return
        }
        handler.postDelayed({
            stopScan()
            _nearbyWatches.value = found.toSet()
            if (!isPaused) handler.postDelayed({ startScan() }, PAUSE_MS)
        }, SCAN_MS)
    }

    @SuppressLint("MissingPermission")
    private fun stopScan() {
        if (!isScanning) return
        isScanning = false
        try {
            bluetoothManager?.adapter?.bluetoothLeScanner?.stopScan(callback)
        } catch (e: SecurityException) {
            Timber.e(e)
        }
    }

    private fun hasPermissions(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
            (Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED)

    companion object {
        /** The service UUID every watch advertises for proximity. */
        @JvmField
        val SERVICE_UUID: UUID = UUID.nameUUIDFromBytes("com.obvivel.momo.proximity".toByteArray())

        const val SCAN_MS = 5_000L
        const val PAUSE_MS = 30_000L
    }
}
