/*
 * Runs a call's headset audio as a state machine over BluetoothState. start checks the permission,
 * the adapter and off-call SCO support, asks for the headset profile proxy and registers the
 * receiver, and stop undoes each of these. updateDevice sets HEADSET_AVAILABLE or
 * HEADSET_UNAVAILABLE from the proxy's connected devices, while startScoAudio and handleFailure
 * move through the SCO states. Each change that matters to the call reaches CallAudioManager
 * through notifyStateChanged. start, stop, startScoAudio and handleFailure assert the main thread,
 * and the fields are shared without locks.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.util.List;

import org.webrtc.ThreadUtils;

/**
 * The Bluetooth headset of a videocall: finds a connected headset through the headset profile,
 * opens its SCO audio link for the call with a 4 s timeout (TaggedRunnable tag 22) and hears the
 * headset's connection and audio broadcasts (BroadcastDispatcher type 8). Without the Bluetooth
 * permission or adapter it stays UNINITIALIZED and the call uses the other outputs.
 */
public final class BluetoothController {
    public final Context context;
    public final CallAudioManager callAudioManager;
    public final AudioManager audioManager;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Registered only at the end of a successful start and unregistered only by stop, so it is
     * registered exactly while state is not UNINITIALIZED.
     */
    public final BroadcastDispatcher receiver = new BroadcastDispatcher(this, 8);
    /**
     * Posted by startScoAudio and removed by onAudioConnected.
     */
    public final TaggedRunnable timeout = new TaggedRunnable(this, 22);
    /**
     * Every early return in start leaves this at UNINITIALIZED, which also turns stop into a
     * no-op.
     */
    public BluetoothState state = BluetoothState.UNINITIALIZED;
    public BluetoothAdapter adapter;
    public BluetoothHeadset headset;
    public BluetoothDevice device;
    /**
     * SCO attempts since the last start; only start resets it.
     */
    public int scoAttempts;

    private final BluetoothProfile.ServiceListener profileListener = new BluetoothProfile.ServiceListener() {
        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            // Callbacks that arrive while UNINITIALIZED, such as after stop, are dropped and no
            // proxy is stored.
            if (profile != BluetoothProfile.HEADSET || state == BluetoothState.UNINITIALIZED) {
                return;
            }
            // Only the proxy is stored here; device and state keep their values until updateDevice
            // runs.
            headset = (BluetoothHeadset) proxy;
            notifyStateChanged();
        }

        @Override
        public void onServiceDisconnected(int profile) {
            if (profile != BluetoothProfile.HEADSET || state == BluetoothState.UNINITIALIZED) {
                return;
            }
            // Runs before the fields are cleared, so an open or opening SCO link is closed and the
            // pending timeout is cancelled.
            handleFailure();
            headset = null;
            device = null;
            state = BluetoothState.HEADSET_UNAVAILABLE;
            notifyStateChanged();
        }
    };

    public BluetoothController(Context context, CallAudioManager callAudioManager) {
        this.context = context;
        this.callAudioManager = callAudioManager;
        this.audioManager = callAudioManager.audioManager;
    }

    public void start() {
        ThreadUtils.checkIsOnMainThread();
        // A second start while running returns at once, so the receiver is never registered twice.
        if (state != BluetoothState.UNINITIALIZED) {
            return;
        }
        headset = null;
        device = null;
        scoAttempts = 0;
        // From API level 31 on, connecting needs BLUETOOTH_CONNECT; before that, the BLUETOOTH
        // permission.
        String permission = Build.VERSION.SDK_INT >= 31 ? "android.permission.BLUETOOTH_CONNECT" : "android.permission.BLUETOOTH";
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            Log.w("BluetoothManager", "Process lacks " + permission + ", the call uses no Bluetooth headset");
            return;
        }
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = bluetoothManager != null ? bluetoothManager.getAdapter() : null;
        if (adapter == null) {
            Log.w("BluetoothManager", "Device does not support Bluetooth");
            return;
        }
        if (!audioManager.isBluetoothScoAvailableOffCall()) {
            Log.e("BluetoothManager", "Bluetooth SCO audio is not available off call");
            return;
        }
        if (!adapter.getProfileProxy(context, profileListener, BluetoothProfile.HEADSET)) {
            Log.e("BluetoothManager", "BluetoothAdapter.getProfileProxy(HEADSET) failed");
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED);
        // The state is set only after registering, so a start that failed any check above leaves
        // stop nothing to unregister.
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_EXPORTED);
        state = BluetoothState.HEADSET_UNAVAILABLE;
    }

    public void stop() {
        ThreadUtils.checkIsOnMainThread();
        if (state == BluetoothState.UNINITIALIZED) {
            return;
        }
        // Unregisters first, then closes SCO and cancels the timeout, then releases the proxy.
        context.unregisterReceiver(receiver);
        handleFailure();
        if (adapter != null && headset != null) {
            adapter.closeProfileProxy(BluetoothProfile.HEADSET, headset);
        }
        headset = null;
        device = null;
        adapter = null;
        state = BluetoothState.UNINITIALIZED;
    }

    /** Opens the SCO audio link to the headset; false without a headset or after two attempts. */
    public boolean startScoAudio() {
        ThreadUtils.checkIsOnMainThread();
        // Example: after two successful calls, a third returns false even with a headset
        // available, until stop and start reset scoAttempts.
        if (scoAttempts >= 2 || state != BluetoothState.HEADSET_AVAILABLE) {
            return false;
        }
        state = BluetoothState.SCO_CONNECTING;
        audioManager.startBluetoothSco();
        audioManager.setBluetoothScoOn(true);
        scoAttempts++;
        // The timeout fires after 4000 ms unless onAudioConnected or handleFailure removes it
        // first.
        handler.postDelayed(timeout, 4000L);
        return true;
    }

    /** Closes the SCO audio link: the attempt failed or the headset went away. */
    public void handleFailure() {
        ThreadUtils.checkIsOnMainThread();
        // Cancels the timeout in every state, even when there is no link to close.
        onAudioConnected();
        if (state != BluetoothState.SCO_CONNECTING && state != BluetoothState.SCO_CONNECTED) {
            return;
        }
        audioManager.stopBluetoothSco();
        audioManager.setBluetoothScoOn(false);
        // stop then overwrites this with UNINITIALIZED, and a lost profile with
        // HEADSET_UNAVAILABLE.
        state = BluetoothState.SCO_DISCONNECTING;
    }

    /** Stops the SCO timeout. */
    public void onAudioConnected() {
        handler.removeCallbacks(timeout);
    }

    /** Looks again for a connected headset. */
    public void updateDevice() {
        // Without a stored proxy nothing changes, so before the profile connects the state stays
        // HEADSET_UNAVAILABLE.
        if (state == BluetoothState.UNINITIALIZED || headset == null) {
            return;
        }
        List<BluetoothDevice> devices = headset.getConnectedDevices();
        if (devices.isEmpty()) {
            device = null;
            state = BluetoothState.HEADSET_UNAVAILABLE;
        } else {
            // With several connected headsets the first in the list is used; any SCO state is
            // replaced here by HEADSET_AVAILABLE.
            device = devices.get(0);
            state = BluetoothState.HEADSET_AVAILABLE;
        }
    }

    /** The call's audio manager picks the output again. */
    public void notifyStateChanged() {
        // Passes the change on without touching this controller's state.
        callAudioManager.updateDevices();
    }

    /** Names a headset connection or audio state of a broadcast, for the log. */
    public static String stateName(int state) {
        // Profile connection states and headset audio states share one switch; any other value is
        // named INVALID.
        switch (state) {
            case BluetoothProfile.STATE_DISCONNECTED:
                return "DISCONNECTED";
            case BluetoothProfile.STATE_CONNECTING:
                return "CONNECTING";
            case BluetoothProfile.STATE_CONNECTED:
                return "CONNECTED";
            case BluetoothProfile.STATE_DISCONNECTING:
                return "DISCONNECTING";
            case BluetoothHeadset.STATE_AUDIO_DISCONNECTED:
                return "AUDIO_DISCONNECTED";
            case BluetoothHeadset.STATE_AUDIO_CONNECTING:
                return "AUDIO_CONNECTING";
            case BluetoothHeadset.STATE_AUDIO_CONNECTED:
                return "AUDIO_CONNECTED";
            default:
                return "INVALID";
        }
    }
}
