/*
 * Routes broadcasts to one of two handlers, chosen by the type fixed at construction, and casts
 * the stored target to the class that handler expects. Type 1 passes a first-interaction event to
 * the activity's view model. Type 8 reads headset connection and audio state extras and updates
 * the Bluetooth controller's state, its attempt counter and its listeners. Any other type ignores
 * the broadcast. If the target's class does not match the type, the cast throws when a broadcast
 * arrives.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.obvivel.momo.addfirstwatch.AddFirstMomoActivity;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public final class BroadcastDispatcher extends BroadcastReceiver {
    public final int type;
    public final Object target;

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.type) {
            case 1: {
                Timber.d("AddFirstMomoActivity: Received first interaction broadcast");
                ((AddFirstMomoActivity) this.target).getViewModel().onFirstInteraction();
                return;
            }
            case 8: {
                BluetoothController bluetoothController = (BluetoothController) this.target;
                // Broadcasts that arrive while the controller is still UNINITIALIZED are dropped
                // entirely, and the closing state log is skipped too.
                if (bluetoothController.state != BluetoothState.UNINITIALIZED) {
                    String action = intent.getAction();
                    if (Intrinsics.areEqual(action, "android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED")) {
                        // A missing state extra defaults to 0, so it takes the same path as an
                        // explicit 0 and reports a failure to the controller.
                        int connectionState = intent.getIntExtra("android.bluetooth.profile.extra.STATE", 0);
                        Log.d("BluetoothManager", "BluetoothHeadsetBroadcastReceiver.onReceive: a=ACTION_CONNECTION_STATE_CHANGED, s=" + BluetoothController.stateName(connectionState) + ", sb=" + isInitialStickyBroadcast() + ", BT state: " + bluetoothController.state);
                        switch (connectionState) {
                            case 0: {
                                bluetoothController.handleFailure();
                                bluetoothController.notifyStateChanged();
                                break;
                            }
                            // Value 1 changes nothing, and any unlisted value also falls through
                            // untouched; only 0 and 2 touch the controller.
                            case 1: {
                                break;
                            }
                            case 2: {
                                // The attempt counter is cleared before listeners are notified, so
                                // they observe a count of zero.
                                bluetoothController.scoAttempts = 0;
                                bluetoothController.notifyStateChanged();
                                break;
                            }
                        }
                    } else if (Intrinsics.areEqual(action, "android.bluetooth.headset.profile.action.AUDIO_STATE_CHANGED")) {
                        // A missing extra defaults to 10, the value this switch logs as
                        // disconnected, so it is handled like a disconnect.
                        int audioState = intent.getIntExtra("android.bluetooth.profile.extra.STATE", 10);
                        Log.d("BluetoothManager", "BluetoothHeadsetBroadcastReceiver.onReceive: a=ACTION_AUDIO_STATE_CHANGED, s=" + BluetoothController.stateName(audioState) + ", sb=" + isInitialStickyBroadcast() + ", BT state: " + bluetoothController.state);
                        switch (audioState) {
                            case 10: {
                                Log.d("BluetoothManager", "+++ Bluetooth audio SCO is now disconnected");
                                // A sticky broadcast replayed at registration carries an earlier
                                // state, so returning here skips both the notification and the
                                // closing state log.
                                if (isInitialStickyBroadcast()) {
                                    Log.d("BluetoothManager", "Ignore STATE_AUDIO_DISCONNECTED initial sticky broadcast.");
                                    return;
                                }
                                bluetoothController.notifyStateChanged();
                                break;
                            }
                            case 11: {
                                Log.d("BluetoothManager", "+++ Bluetooth audio SCO is now connecting...");
                                break;
                            }
                            case 12: {
                                bluetoothController.onAudioConnected();
                                // The state only advances to SCO_CONNECTED from SCO_CONNECTING.
                                // onAudioConnected runs in either case, but from any other state
                                // only a warning is logged, and the counter and listeners are left
                                // alone.
                                if (bluetoothController.state == BluetoothState.SCO_CONNECTING) {
                                    Log.d("BluetoothManager", "+++ Bluetooth audio SCO is now connected");
                                    bluetoothController.state = BluetoothState.SCO_CONNECTED;
                                    bluetoothController.scoAttempts = 0;
                                    bluetoothController.notifyStateChanged();
                                    break;
                                }
                                Log.w("BluetoothManager", "Unexpected state BluetoothHeadset.STATE_AUDIO_CONNECTED");
                                break;
                            }
                            default:
                                break;
                        }
                    }
                    Log.d("BluetoothManager", "onReceive done: BT state=" + bluetoothController.state);
                }
                return;
            }
        }
    }

    /**
     * The type selects the branch in onReceive, so the runtime class of target must match it.
     */
    public BroadcastDispatcher(Object target, int type) {
        super();
        this.type = type;
        this.target = target;
    }
}
