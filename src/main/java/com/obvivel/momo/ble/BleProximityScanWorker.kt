/*
 * Runs one background pass that looks up the Watch deviceIds linked to the signed-in Parse user,
 * listens briefly for BLE advertisements carrying BleProximityScanner.SERVICE_UUID, and passes any
 * matches along with the device location to the uploader. The known-id set, a shared synchronized
 * result set and a latch go to BleDeviceScanCallback, which fills the result set while doWork
 * waits. Every early exit returns success, so a skipped pass is not retried.
 */
package com.obvivel.momo.ble

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.ParcelUuid
import androidx.core.content.ContextCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.parse.ParseQuery
import com.parse.ParseUser
import com.parse.ktx.include
import com.obvivel.momo.models.WatchUser
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import timber.log.Timber
import unnamed.BleDeviceScanCallback
import unnamed.ProximityLocationUploader
import unnamed.BleProximityScanner

/**
 * Worker that scans for nearby Watch BLE broadcasts.
 *
 * Hands the discovered Watch deviceIds and the device's last known location to
 * [ProximityLocationUploader].
 */
internal class BleProximityScanWorker(
    private val appContext: Context,
    workerParams: WorkerParameters,
    private val bluetoothManager: BluetoothManager,
    private val proximityLocationUploader: ProximityLocationUploader
) : Worker(appContext, workerParams) {

    /**
     * The lint suppression relies on the permission check at the top of doWork and the
     * SecurityException handlers around the scan calls.
     */
    @SuppressLint("MissingPermission")
    override fun doWork(): Result {
        Timber.d("BleProximityScanWorker: Starting")

        // Fine location is required on every API level, but BLUETOOTH_SCAN only from API 31 (S),
        // where it became a runtime permission.
        if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED ||
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                    ContextCompat.checkSelfPermission(appContext, Manifest.permission.BLUETOOTH_SCAN)
                    != PackageManager.PERMISSION_GRANTED)
        ) {
            Timber.w("BleProximityScanWorker: Missing permissions")
            // Success is returned instead of failure so WorkManager ends this run without retry or
            // backoff while permissions are missing.
            return Result.success()
        }

        val currentUser = ParseUser.getCurrentUser()
        if (currentUser == null) {
            Timber.w("BleProximityScanWorker: No current user")
            return Result.success()
        }

        // Fetch the list of Watch deviceIds for the current user's wearers
        val knownWatchDeviceIds = try {
            // Finds WatchUser rows for this user that have a watch, includes the watch object so
            // deviceId is read without a second fetch, and drops null ids. Duplicates collapse in
            // the set.
            ParseQuery.getQuery(WatchUser::class.java)
                .whereEqualTo(WatchUser::user.name, currentUser)
                .whereExists(WatchUser::watch.name)
                .include(WatchUser::watch)
                .find()
                .mapNotNull { it.watch?.deviceId }
                .toSet()
                .also { Timber.d("BleProximityScanWorker: ${it.size} known Watch deviceIds") }
        } catch (e: Exception) {
            Timber.e(e, "BleProximityScanWorker: Failed to fetch known deviceIds")
            // A failed query becomes an empty set, which ends the run at the next check.
            emptySet()
        }

        if (knownWatchDeviceIds.isEmpty()) {
            Timber.d("BleProximityScanWorker: No known Watch deviceIds")
            return Result.success()
        }

        // Scan for Watch BLE signals from any of the current user's wearers
        val discoveredDeviceIds = Collections.synchronizedSet(mutableSetOf<String>())
        // With no adapter or Bluetooth turned off, no scan runs and the empty result set ends the
        // run below.
        val bluetoothAdapter = bluetoothManager.adapter
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) {
            Timber.w("BleProximityScanWorker: Bluetooth unavailable or disabled")
        } else {
            val bluetoothLeScanner = bluetoothAdapter.bluetoothLeScanner
            if (bluetoothLeScanner == null) {
                Timber.w("BleProximityScanWorker: BluetoothLeScanner unavailable")
            } else {
                val latch = CountDownLatch(1)
                // The callback gets the known ids, the shared result set and the latch. The filter
                // below limits results to advertisements with the Watch service UUID.
                val callback = BleDeviceScanCallback(this, knownWatchDeviceIds, discoveredDeviceIds, latch)
                val scanFilter = ScanFilter.Builder()
                    .setServiceUuid(ParcelUuid(BleProximityScanner.SERVICE_UUID))
                    .build()
                // Low-power mode with a report delay of 0 delivers each result as it arrives
                // instead of in batches.
                val scanSettings = ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_POWER)
                    .setReportDelay(0)
                    .build()
                try {
                    bluetoothLeScanner.startScan(listOf(scanFilter), scanSettings, callback)
                    // Waits at most 5 seconds, or less if the latch reaches zero. A timeout is not
                    // an error, and the timeout result is not checked.
                    latch.await(5L, TimeUnit.SECONDS)
                } catch (e: SecurityException) {
                    Timber.e("BleProximityScanWorker: SecurityException starting scan")
                } finally {
                    try {
                        // Runs even when startScan threw or the wait timed out, so the scan never
                        // outlives this worker run.
                        bluetoothLeScanner.stopScan(callback)
                    } catch (e: SecurityException) {
                        Timber.e("BleProximityScanWorker: SecurityException stopping scan")
                    }
                }
            }
        }

        // Also covers the cases where no scan ran because Bluetooth or the scanner was
        // unavailable.
        if (discoveredDeviceIds.isEmpty()) {
            Timber.d("BleProximityScanWorker: No Watch deviceIds discovered")
            return Result.success()
        }

        Timber.d("BleProximityScanWorker: ${discoveredDeviceIds.size} discovered: $discoveredDeviceIds")

        // Get the most recent location
        var lastLocation: Location? = null
        // Permission is checked again because it can be revoked during the scan.
        if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
        ) {
            try {
                val fusedLocationClient = LocationServices.getFusedLocationProviderClient(appContext)
                // Blocking on the Task is allowed here because Worker.doWork runs off the main
                // thread. The cached location can be null.
                lastLocation = Tasks.await(fusedLocationClient.lastLocation)
            } catch (e: SecurityException) {
                Timber.e("BleProximityScanWorker: SecurityException retrieving location")
                FirebaseCrashlytics.getInstance().apply {
                    log("BleProximityScanWorker: SecurityException retrieving location")
                    recordException(e)
                }
            } catch (e: Exception) {
                Timber.e(e, "BleProximityScanWorker: Error retrieving location")
            }
        } else {
            Timber.w("BleProximityScanWorker: Missing location permission")
        }

        // The upload happens even when lastLocation is still null after a failure, so the found
        // deviceIds are still reported.
        proximityLocationUploader.onLocationChanged(lastLocation, discoveredDeviceIds)

        return Result.success()
    }
}
