/*
 * start saves the current audio mode and speakerphone setting, switches to communication mode,
 * starts the Bluetooth controller and then picks an output, and stop puts the saved values back.
 * The running flag turns a repeated start or stop into a no-op, and updateDevices does nothing
 * unless start has run. BluetoothController's state decides whether Bluetooth is offered and
 * chosen, and selectDevice applies a choice through the speakerphone switch.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;

import java.util.HashSet;

/**
 * Routes a videocall's audio while the call screen is shown: to a Bluetooth headset, a wired
 * headset, or else the speakerphone. In the "auto" speaker mode the speakerphone is chosen when it
 * and the earpiece are the only outputs (TaggedRunnable tag 21).
 */
public final class CallAudioManager {
    public final AudioManager audioManager;
    public final ThreadGuard threadGuard = new ThreadGuard();
    public final String speakerMode = "auto";
    public final HashSet<AudioDevice> availableDevices = new HashSet<>();
    public final BluetoothController bluetoothController;
    public AudioDevice selectedDevice = AudioDevice.NONE;
    /**
     * Telephony support is taken as having an earpiece; without it the earpiece is never offered
     * and the default output is the speakerphone.
     */
    private final boolean hasEarpiece;
    private boolean running;
    private int savedMode;
    private boolean savedSpeakerphone;

    public CallAudioManager(Context context) {
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.hasEarpiece = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
        this.bluetoothController = new BluetoothController(context, this);
    }

    public void start() {
        threadGuard.checker.checkIsOnValidThread();
        if (running) {
            return;
        }
        running = true;
        // Saved before anything is changed, so that stop can restore the mode and speakerphone as
        // they were.
        savedMode = audioManager.getMode();
        savedSpeakerphone = audioManager.isSpeakerphoneOn();
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        bluetoothController.start();
        updateDevices();
    }

    public void stop() {
        threadGuard.checker.checkIsOnValidThread();
        if (!running) {
            return;
        }
        running = false;
        bluetoothController.stop();
        audioManager.setSpeakerphoneOn(savedSpeakerphone);
        audioManager.setMode(savedMode);
        availableDevices.clear();
        selectedDevice = AudioDevice.NONE;
    }

    /** Finds the outputs there are now and picks one: Bluetooth, then a wired headset, then the default. */
    public void updateDevices() {
        threadGuard.checker.checkIsOnValidThread();
        if (!running) {
            return;
        }
        BluetoothController bluetooth = bluetoothController;
        // Only in these three states is the controller asked to refresh its headset; while SCO is
        // connecting or connected it is left alone.
        if (bluetooth.state == BluetoothState.HEADSET_UNAVAILABLE || bluetooth.state == BluetoothState.HEADSET_AVAILABLE
                || bluetooth.state == BluetoothState.SCO_DISCONNECTING) {
            bluetooth.updateDevice();
        }
        availableDevices.clear();
        if (bluetooth.state == BluetoothState.HEADSET_AVAILABLE || bluetooth.state == BluetoothState.SCO_CONNECTING
                || bluetooth.state == BluetoothState.SCO_CONNECTED) {
            availableDevices.add(AudioDevice.BLUETOOTH);
        }
        // A wired headset takes the place of the speakerphone and earpiece, so the three are never
        // offered together.
        boolean wiredHeadset = audioManager.isWiredHeadsetOn();
        if (wiredHeadset) {
            availableDevices.add(AudioDevice.WIRED_HEADSET);
        } else {
            availableDevices.add(AudioDevice.SPEAKER_PHONE);
            if (hasEarpiece) {
                availableDevices.add(AudioDevice.EARPIECE);
            }
        }
        // An available headset gets SCO audio started, but Bluetooth is picked below only if the
        // state is SCO_CONNECTED by then; until that happens the wired or default output is used.
        if (bluetooth.state == BluetoothState.HEADSET_AVAILABLE) {
            bluetooth.startScoAudio();
        }
        if (bluetooth.state == BluetoothState.SCO_CONNECTED) {
            selectDevice(AudioDevice.BLUETOOTH);
        } else if (wiredHeadset) {
            selectDevice(AudioDevice.WIRED_HEADSET);
        } else {
            // Example: no headset of either kind on a device with telephony gives {SPEAKER_PHONE,
            // EARPIECE}, selects EARPIECE, then runs tag 21.
            selectDevice(hasEarpiece ? AudioDevice.EARPIECE : AudioDevice.SPEAKER_PHONE);
            new TaggedRunnable(this, 21).run();
        }
    }

    public void selectDevice(AudioDevice device) {
        if (device == AudioDevice.NONE) {
            return;
        }
        // Any device other than SPEAKER_PHONE turns the speakerphone off, and NONE changes
        // nothing.
        audioManager.setSpeakerphoneOn(device == AudioDevice.SPEAKER_PHONE);
        selectedDevice = device;
    }
}
