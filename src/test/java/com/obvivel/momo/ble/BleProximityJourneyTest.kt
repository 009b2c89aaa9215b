/*
 * Simulates a watch advertising over Bluetooth LE and checks that its Wearer receives the phone's
 * location. Each test grants the scan and location permissions, turns on the shadowed adapter,
 * launches the main screen and sets the location retriever's userLocation. It then builds raw
 * advertisement bytes and calls onScanResult on every registered ScanCallback, which are expected
 * to be the main screen's scan and the proximity worker's. The main looper is advanced by the
 * scanner's SCAN_MS and PAUSE_MS so that scan rounds can end, and the Wearer is then read back
 * from the local Parse store.
 */
package com.obvivel.momo.ble

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.location.Location
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.obvivel.momo.Journey
import com.obvivel.momo.models.Wearer
import com.parse.ParseQuery
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import timber.log.Timber
import unnamed.BleProximityScanner
import unnamed.DeviceIds
import unnamed.UuidFactory

/** BLE proximity: a watch heard over Bluetooth (Robolectric's scanner shadow) gets the phone's location. */
@RunWith(RobolectricTestRunner::class)
class BleProximityJourneyTest {

    /**
     * Both permissions are granted on the shadowed application before the adapter is enabled, so
     * the screens that launch next find the radio on and allowed to scan.
     */
    private fun radioOn(): BluetoothAdapter {
        shadowOf(Journey.context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN)
        val adapter = Journey.context.getSystemService(BluetoothManager::class.java).adapter
        shadowOf(adapter).setEnabled(true)
        return adapter
    }

    /** Hands [record] to every scan running on the radio, as the radio would on hearing the watch. */
    private fun hear(adapter: BluetoothAdapter, record: ScanRecord) {
        val scanner = shadowOf(adapter.bluetoothLeScanner)
        // Waits up to 10 seconds, because a result delivered before both scans have registered
        // would reach only one of them.
        Journey.idleUntil(10_000L) { scanner.scanCallbacks.size == 2 } // the main screen's and the worker's
        // A single ScanResult from a fixed device address with RSSI -60 is built, and callback
        // type 1 is passed to each callback.
        val result = ScanResult(adapter.getRemoteDevice("00:11:22:33:44:55"), record, -60, 0L)
        scanner.scanCallbacks.forEach { (it as ScanCallback).onScanResult(1, result) }
    }

    /**
     * Builds one advertising structure of type 0x07, a complete list of 128-bit service UUIDs. The
     * length byte counts the type byte plus 16 bytes per UUID, and each UUID is written least
     * significant half first, in little-endian order. For two UUIDs the array is 34 bytes long and
     * starts with a length of 33.
     */
    private fun uuidBytes(vararg uuids: UUID): ByteArray {
        val data = ByteBuffer.allocate(2 + 16 * uuids.size).order(ByteOrder.LITTLE_ENDIAN)
        data.put((1 + 16 * uuids.size).toByte()).put(0x07)
        uuids.forEach { data.putLong(it.leastSignificantBits).putLong(it.mostSignificantBits) }
        return data.array()
    }

    /**
     * One advertisement of the watch reaches both scans: the main screen's (service UUIDs) uploads the phone's
     * location; the worker's (device name) finds the watch but, with no Google Play services here, gets no fused
     * location and ends at its own error path.
     */
    @Test
    fun aNearbyWatchGetsThePhonesLocation() {
        ShadowLog.setupLogging()
        Timber.plant(Timber.DebugTree())
        val user = Journey.signIn()
        val leo = Journey.linkWatch(user, model = 9)
        val adapter = radioOn()
        val main = Journey.launch()
        // The phone's position is set before the watch is heard, so the upload has one; 40.4168 is
        // the latitude checked later on the Wearer.
        main.locationsRetriever.userLocation.value = Location("gps").apply {
            latitude = 40.4168; longitude = -3.7038; accuracy = 8f; time = System.currentTimeMillis()
        }
        // The advertised name is the "Space_4.0-" prefix followed by the short id of the watch's
        // deviceId, the form the worker's name-based scan is expected to recognise.
        val name = ("Space_4.0-" + DeviceIds.toShortId(leo.deviceId!!)).toByteArray()
        val advertisement = uuidBytes(BleProximityScanner.SERVICE_UUID, UuidFactory.create(leo.deviceId!!)) +
            byteArrayOf((name.size + 1).toByte(), 0x09) + name
        hear(adapter, ScanRecord.parseFromBytes(advertisement))
        // Advancing the looper by one SCAN_MS window lets the scan round that received the result
        // come to an end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BleProximityScanner.SCAN_MS))
        Journey.idleUntil { ParseQuery.getQuery(Wearer::class.java).get(leo.objectId).lastKnownLocation != null }
        assertEquals(40.4168, ParseQuery.getQuery(Wearer::class.java).get(leo.objectId).lastKnownLocation!!.latitude, 1e-6)

        val tag = BleProximityScanWorker::class.java.simpleName
        Journey.idleUntil(10_000L) { ShadowLog.getLogsForTag(tag).any { it.msg.contains("retrieving location") } }
        // The unique work "BLE_PROXIMITY_SCAN_WORKER" must still be ENQUEUED after the worker
        // logged its location error.
        assertEquals(WorkInfo.State.ENQUEUED, WorkManager.getInstance(Journey.context).getWorkInfosForUniqueWork("BLE_PROXIMITY_SCAN_WORKER").get().single().state)
        assertEquals(true, ShadowLog.getLogsForTag(tag).any { it.msg == "BleProximityScanWorker: 1 discovered: [${leo.deviceId}]" })
        assertEquals(true, ShadowLog.getLogsForTag(tag).any { it.msg.startsWith("BleProximityScanWorker: Error retrieving location") })
    }

    /** A watch that is missing from one round of the main screen's scan and heard again later gets the phone's location again. */
    @Test
    fun aWatchHeardAgainGetsThePhonesLocationAgain() {
        val user = Journey.signIn()
        val leo = Journey.linkWatch(user, model = 9)
        val mia = Journey.linkWatch(user, model = 9, firstName = "Mia")
        val adapter = radioOn()
        val main = Journey.launch()
        // One scan round: sets the phone's latitude, advertises the service UUID plus one UUID per
        // given watch, delivers the result to every registered callback and advances one SCAN_MS
        // window.
        fun round(latitude: Double, vararg watches: Wearer) {
            main.locationsRetriever.userLocation.value = Location("gps").apply {
                this.latitude = latitude; longitude = -3.7038; accuracy = 8f; time = System.currentTimeMillis()
            }
            val record = ScanRecord.parseFromBytes(uuidBytes(BleProximityScanner.SERVICE_UUID, *watches.map { UuidFactory.create(it.deviceId!!) }.toTypedArray()))
            val result = ScanResult(adapter.getRemoteDevice("00:11:22:33:44:55"), record, -60, 0L)
            shadowOf(adapter.bluetoothLeScanner).scanCallbacks.forEach { (it as ScanCallback).onScanResult(1, result) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BleProximityScanner.SCAN_MS))
        }
        fun latitude(watch: Wearer) = ParseQuery.getQuery(Wearer::class.java).get(watch.objectId).lastKnownLocation?.latitude

        // Both scans must be registered before the first round, or the first result would reach
        // only some of them.
        Journey.idleUntil(10_000L) { shadowOf(adapter.bluetoothLeScanner).scanCallbacks.size == 2 }
        round(40.4168, leo, mia)
        Journey.idleUntil { latitude(leo) == 40.4168 && latitude(mia) == 40.4168 }
        // The PAUSE_MS gap separates two rounds, so the next result falls into a new scan.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BleProximityScanner.PAUSE_MS))
        // The second watch is absent from this round; only the first is heard, at 40.4170.
        round(40.4170, leo)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BleProximityScanner.PAUSE_MS))
        round(40.4172, leo, mia)
        // Only the watch that was absent for a round is checked: it must receive 40.4172, which
        // shows that missing a round does not stop it from being updated again.
        Journey.idleUntil { latitude(mia) == 40.4172 }
        assertEquals(40.4172, latitude(mia)!!, 1e-6)
    }
}
