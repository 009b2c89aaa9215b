/*
 * Drives CallAudioManager under Robolectric and checks its choices against the same AudioManager
 * it changes. start() picks a route from the devices it finds. A headset-audio broadcast, handed
 * straight to the Bluetooth controller's receiver, moves the route. stop() gives back the normal
 * mode. Each test builds its own manager and calls start() before reading availableDevices or
 * selectedDevice.
 */
package unnamed

import android.app.Application
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A videocall's audio route (CallAudioManager with TaggedRunnable tags 21/22 and BroadcastDispatcher type 8). */
@RunWith(RobolectricTestRunner::class)
class CallAudioManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The same AudioManager the manager uses, so speakerphone and mode read here are what the
     * manager set.
     */
    private val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    @Before
    fun phone() {
        // Runs before each test so the shadowed package manager reports telephony. With this flag
        // on, the first test's device set includes EARPIECE.
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true)
    }

    @Test
    fun autoModePutsTheCallOnTheSpeakerphoneAndStopGivesTheAudioBack() {
        val manager = CallAudioManager(context)
        manager.start()
        assertEquals(setOf(AudioDevice.SPEAKER_PHONE, AudioDevice.EARPIECE), manager.availableDevices)
        assertEquals(AudioDevice.SPEAKER_PHONE, manager.selectedDevice)
        // Auto mode with only speaker and earpiece chooses the speaker, so the speakerphone flag
        // must be on.
        assertTrue(audio.isSpeakerphoneOn)
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.mode)
        // Without the Bluetooth permission no headset is looked for.
        assertEquals(BluetoothState.UNINITIALIZED, manager.bluetoothController.state)

        // stop() must undo both changes start() made: the mode back to MODE_NORMAL and the speaker
        // off.
        manager.stop()
        assertEquals(AudioManager.MODE_NORMAL, audio.mode)
        assertFalse(audio.isSpeakerphoneOn)
    }

    @Test
    fun aWiredHeadsetTakesTheCall() {
        // The deprecated setter is how the shadow is told a headset is plugged in. With it on, the
        // wired headset is the only device reported and the speaker stays off.
        @Suppress("DEPRECATION")
        audio.isWiredHeadsetOn = true
        val manager = CallAudioManager(context)
        manager.start()
        assertEquals(setOf(AudioDevice.WIRED_HEADSET), manager.availableDevices)
        assertEquals(AudioDevice.WIRED_HEADSET, manager.selectedDevice)
        assertFalse(audio.isSpeakerphoneOn)
    }

    @Test
    fun theHeadsetsAudioLinkComingUpMovesTheCallToBluetooth() {
        val manager = CallAudioManager(context)
        manager.start()
        val bluetooth = manager.bluetoothController
        // As startScoAudio leaves it while the link is being opened.
        bluetooth.state = BluetoothState.SCO_CONNECTING
        // One attempt counted, so the test can see a connected link reset the counter to zero.
        bluetooth.scoAttempts = 1
        // The receiver is called directly instead of broadcasting, so the change is handled before
        // the assertions run.
        bluetooth.receiver.onReceive(context, Intent(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED)
            .putExtra(BluetoothProfile.EXTRA_STATE, BluetoothHeadset.STATE_AUDIO_CONNECTED))
        assertEquals(BluetoothState.SCO_CONNECTED, bluetooth.state)
        assertEquals(0, bluetooth.scoAttempts)
        assertEquals(AudioDevice.BLUETOOTH, manager.selectedDevice)
        assertFalse(audio.isSpeakerphoneOn)
    }

    @Test
    fun theAudioRouteIsOnlyChangedFromTheCallsThread() {
        val manager = CallAudioManager(context)
        manager.start()
        var failure: Throwable? = null
        // updateDevices is called from a new thread that is joined at once. The exception is
        // caught there rather than failing that thread, and the route stays on the speakerphone.
        Thread { failure = runCatching { manager.updateDevices() }.exceptionOrNull() }.apply { start(); join() }
        assertTrue(failure is IllegalStateException)
        assertEquals(AudioDevice.SPEAKER_PHONE, manager.selectedDevice)
    }
}
