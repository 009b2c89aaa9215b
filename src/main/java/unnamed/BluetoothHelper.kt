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
import timber.log.Timber

/**
 * Looks for one powered-on watch over Bluetooth LE, by the service UUID it advertises for itself
 * (UuidFactory), for the add-watch flow's sync step. Without an enabled adapter or the scan
 * permission nothing is searched.
 */
class BluetoothHelper(private val context: Context) {

    private val handler = Handler(Looper.getMainLooper())
    private var callback: ScanCallback? = null

    /** Starts the search; onFound runs once, on the main thread. False when no search could start. */
    @SuppressLint("MissingPermission")
    fun findWatch(deviceId: String, onFound: () -> Unit): Boolean {
        stop()
        val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
        val scanner = manager?.adapter?.takeIf { it.isEnabled }?.bluetoothLeScanner
        if (scanner == null || !hasPermission()) return false
        val uuid = UuidFactory.create(deviceId)
        val scanCallback = object : ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult) {
                if (result.scanRecord?.serviceUuids?.any { it.uuid == uuid } == true) {
                    stop()
                    handler.post(onFound)
                }
            }

            override fun onScanFailed(errorCode: Int) {
                Timber.w("BluetoothHelper: scan failed $errorCode")
            }
        }
        return try {
            val filter = ScanFilter.Builder().setServiceUuid(ParcelUuid(uuid)).build()
            scanner.startScan(listOf(filter), ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), scanCallback)
            callback = scanCallback
            handler.postDelayed({ stop() }, SCAN_MS)
            true
        } catch (e: SecurityException) {
            Timber.e(e)
            false
        }
    }

    /** Ends the search, if one runs. */
    @SuppressLint("MissingPermission")
    fun stop() {
        handler.removeCallbacksAndMessages(null)
        val scanCallback = callback ?: return
        callback = null
        try {
            (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter?.bluetoothLeScanner?.stopScan(scanCallback)
        } catch (e: SecurityException) {
            Timber.e(e)
        }
    }

    private fun hasPermission(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        }

    companion object {
        /** How long a search lasts. */
        const val SCAN_MS = 60_000L
    }
}
