/*
 * Runs one of several deferred tasks against a single payload object, with an integer tag choosing
 * the task. run() casts the payload to the type that tag expects and acts on it directly. The
 * tasks update Bluetooth-setup or map views, play end-call tones, close the incoming-call screen,
 * cancel a job, reset session state, or settle a pending Bluetooth SCO connection. Apart from its
 * two final fields the runnable keeps no state, and a tag with no matching case makes run() do
 * nothing.
 */
package unnamed;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.TextView;


import androidx.fragment.app.Fragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obvivel.momo.R;
import com.obvivel.momo.addfirstwatch.ui.fragments.EnableBluetoothFragment;
import com.obvivel.momo.geofences.ui.GeofenceViewFragment;
import com.obvivel.momo.linkwatch.ui.fragments.MainViewFragment;
import com.obvivel.momo.main.MainActivity;
import com.obvivel.momo.videocall.CallActivity;
import com.obvivel.momo.videocall.ui.fragments.EndCallFragment;
import com.obvivel.momo.videocall.ui.fragments.ErrorEndCallFragment;
import com.obvivel.momo.videocall.ui.fragments.RingingIncomingFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnection;
import org.webrtc.ThreadUtils;
import timber.log.Timber;
import kotlinx.coroutines.Job;

/**
 * Runnable whose tag selects the task that is run on its payload.
 */
public final class TaggedRunnable implements Runnable {

    /**
     * Picks the branch in run(). Only 1, 2, 3, 9, 12, 15, 16, 21, 22 and 25 have cases; any other
     * value makes run() a no-op.
     */
    public final int tag;
    /**
     * Object the chosen branch works on. Its runtime type must match the type that tag casts to,
     * or run() throws ClassCastException.
     */
    public final Object payload;

    /**
     * Payload comes first and tag second; both are stored exactly as given.
     */
    public TaggedRunnable(Object payload, int tag) {
        this.tag = tag;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (tag) {
            case 1: {
                // Switches the Bluetooth setup screen to its synced state. It sets a new title and
                // description and makes the progress indicator and secondary button INVISIBLE (4).
                // It disables the secondary button and makes the primary button VISIBLE (0),
                // enabled and labelled for the synced state.
                EnableBluetoothFragment enableBluetoothFragment = (EnableBluetoothFragment) payload;
                ActivitySettingsButtonBinding binding = enableBluetoothFragment.binding;
                // binding is read again before every view access. If it is null at any step, the
                // remaining updates are skipped and control falls through to the
                // uninitialized-property exception below.
                if (binding != null) {
                    ((TextView) binding.titleText).setText(enableBluetoothFragment.getString(R.string.add_watch_enable_bluetooth_synced_title));
                    ActivitySettingsButtonBinding binding1 = enableBluetoothFragment.binding;
                    if (binding1 != null) {
                        ((TextView) binding1.descriptionText).setText(enableBluetoothFragment.getString(R.string.add_watch_enable_bluetooth_synced_description));
                        ActivitySettingsButtonBinding binding2 = enableBluetoothFragment.binding;
                        if (binding2 != null) {
                            ((CircularProgressIndicator) binding2.progressIndicator).setVisibility(4);
                            ActivitySettingsButtonBinding binding3 = enableBluetoothFragment.binding;
                            if (binding3 != null) {
                                ((MaterialButton) binding3.secondaryButton).setVisibility(4);
                                ActivitySettingsButtonBinding binding4 = enableBluetoothFragment.binding;
                                if (binding4 != null) {
                                    ((MaterialButton) binding4.secondaryButton).setEnabled(false);
                                    ActivitySettingsButtonBinding binding5 = enableBluetoothFragment.binding;
                                    if (binding5 != null) {
                                        ((MaterialButton) binding5.primaryButton).setVisibility(0);
                                        ActivitySettingsButtonBinding binding6 = enableBluetoothFragment.binding;
                                        if (binding6 != null) {
                                            ((MaterialButton) binding6.primaryButton).setEnabled(true);
                                            ActivitySettingsButtonBinding binding7 = enableBluetoothFragment.binding;
                                            if (binding7 != null) {
                                                ((MaterialButton) binding7.primaryButton).setText(enableBluetoothFragment.getString(R.string.add_watch_enable_bluetooth_synced_button));
                                                // Returning here, after all eight updates, is the
                                                // only way this branch avoids the exception below.
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when binding was null at one of the checks.
                // throwUninitializedPropertyAccessException throws on its own, so the throw null
                // after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 2: {
                EndCallFragment fragment2 = (EndCallFragment) payload;
                // Logs at assert level with a null message and no arguments before the tone is
                // tried.
                Timber.Forest logger = Timber.Forest;
                Object[] attributes = new Object[0];
                logger.getClass();
                Timber.wtf(null, attributes);
                try {
                    // Plays tone type 17 for 4000 ms on the fragment's tone generator. Any
                    // exception, including one from a null generator, is caught and logged, so
                    // run() ends normally.
                    fragment2.toneGenerator.startTone(17, 4000);
                } catch (Exception e) {
                    Timber.e(e, "EndCallFragment: Error starting end call tone");
                }
                break;
            }
            case 3: {
                ErrorEndCallFragment fragment3 = (ErrorEndCallFragment) payload;
                Timber.Forest logger = Timber.Forest;
                Object[] attributes = new Object[0];
                logger.getClass();
                Timber.wtf(null, attributes);
                try {
                    // Same tone and duration as tag 2, for the error screen. The break on success
                    // and the return on failure both simply end run().
                    fragment3.toneGenerator.startTone(17, 4000);
                    break;
                } catch (Exception e2) {
                    Timber.e(e2, "ErrorEndCallFragment: Error starting end call tone");
                    return;
                }
            }
            case 9: {
                GeofenceViewFragment geofenceViewFragment = (GeofenceViewFragment) payload;
                // The updating flag is cleared before refreshView runs, and pendingTask is set to
                // null only after the refresh has finished.
                geofenceViewFragment.isUpdating = false;
                geofenceViewFragment.refreshView();
                geofenceViewFragment.pendingTask = null;
                return;
            }
            case 12: {
                Job job = (Job) payload;
                // A null job is tolerated. Otherwise it is cancelled with no cause.
                if (job != null) {
                    job.cancel((java.util.concurrent.CancellationException) null);
                }
                break;
            }
            case 15: {
                // Works out how much of the root view the visible bottom overlay covers and turns
                // that into map padding. The wearers panel takes priority over the no-wearers
                // layout, which takes priority over the loading layout. If none of them is
                // visible, coveredHeight stays 0.
                MainActivity mainActivity = (MainActivity) payload;
                ActivityMainBinding mainBinding = mainActivity.binding;
                if (mainBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int rootHeight = mainBinding.rootView.getHeight();
                ActivityMainBinding mainBinding1 = mainActivity.binding;
                if (mainBinding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                boolean panelVisible = mainBinding1.wearersLayout.getVisibility() == 0;
                ActivityMainBinding mainBinding2 = mainActivity.binding;
                if (mainBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int panelHeight = mainBinding2.wearersLayout.getHeight();
                ActivityMainBinding mainBinding3 = mainActivity.binding;
                if (mainBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int panelTop = mainBinding3.wearersLayout.getTop();
                ActivityMainBinding mainBinding4 = mainActivity.binding;
                if (mainBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Integer headerTop = mainBinding4.wearerSelectorRecyclerView.getTop();
                ActivityMainBinding mainBinding5 = mainActivity.binding;
                if (mainBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A list whose height is not positive has its top set to null, so only lists with
                // height take part in the calculation below.
                if (mainBinding5.wearerSelectorRecyclerView.getHeight() <= 0) {
                    headerTop = null;
                }
                ActivityMainBinding mainBinding6 = mainActivity.binding;
                if (mainBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Integer contentTop = mainBinding6.wearersRecyclerView.getTop();
                ActivityMainBinding mainBinding7 = mainActivity.binding;
                if (mainBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (mainBinding7.wearersRecyclerView.getHeight() <= 0) {
                    contentTop = null;
                }
                ActivityMainBinding mainBinding8 = mainActivity.binding;
                if (mainBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                boolean infoVisible = mainBinding8.noWearersLayout.getVisibility() == 0;
                ActivityMainBinding mainBinding9 = mainActivity.binding;
                if (mainBinding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int infoHeight = mainBinding9.noWearersLayout.getHeight();
                ActivityMainBinding mainBinding10 = mainActivity.binding;
                if (mainBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                boolean alertVisible = mainBinding10.loadingLayout.getVisibility() == 0;
                ActivityMainBinding mainBinding11 = mainActivity.binding;
                if (mainBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int alertHeight = mainBinding11.loadingLayout.getHeight();
                int coveredHeight = 0;
                if (panelVisible) {
                    // The list tops are relative to the panel, so panelTop is added to each to
                    // make them comparable with rootHeight. The smallest sum marks where the
                    // covered area starts.
                    ArrayList tops = (ArrayList) CollectionsKt.filterNotNull(CollectionsKt.listOf(new Integer[]{headerTop, contentTop}));
                    ArrayList absoluteTops = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tops, 10));
                    int size = tops.size();
                    int index = 0;
                    while (index < size) {
                        Object top = tops.get(index);
                        index++;
                        absoluteTops.add(Integer.valueOf(((Number) top).intValue() + panelTop));
                    }
                    if (!absoluteTops.isEmpty()) {
                        Iterator iterator = absoluteTops.iterator();
                        if (!iterator.hasNext()) {
                            throw new NoSuchElementException();
                        }
                        Comparable lowest = (Comparable) iterator.next();
                        while (iterator.hasNext()) {
                            Comparable next = (Comparable) iterator.next();
                            if (lowest.compareTo(next) > 0) {
                                lowest = next;
                            }
                        }
                        // Example: rootHeight 2000, panelTop 1200, header top 40 and content top
                        // 200 give absolute tops 1240 and 1400. The lowest is 1240, so
                        // coveredHeight is 760. A negative result leaves coveredHeight at 0.
                        int remaining = rootHeight - ((Number) lowest).intValue();
                        if (remaining >= 0) {
                            coveredHeight = remaining;
                        }
                    } else {
                        // When neither list has height, the panel's own height is used instead.
                        coveredHeight = panelHeight;
                    }
                } else if (infoVisible) {
                    coveredHeight = infoHeight;
                } else if (alertVisible) {
                    coveredHeight = alertHeight;
                }
                // The panel case uses a third of the covered height and the other layouts use
                // half, with integer division. So 760 becomes padding 253, while an info height of
                // 600 gives 300.
                int padding = panelVisible ? coveredHeight / 3 : coveredHeight / 2;
                WearerMapController w = mainActivity.getGoogleMapRetriever();
                // The padding is wrapped in a MapPaddingAction bound to the controller from
                // getGoogleMapRetriever and handed to runInScope with that same controller.
                WearerMapController.runInScope(w, new MapPaddingAction(w, padding));
                return;
            }
            case 16: {
                MainViewFragment mainViewFragment = (MainViewFragment) payload;
                SessionStore store = mainViewFragment.getSessionStore();
                // Resets sync progress in this order: empty the watches to sync, zero the
                // completed steps and remove the "wearer" preference. saveCompletedSteps therefore
                // runs after the step count is already 0.
                store.setWatchesToSync(new LinkedHashSet<>());
                store.getCompletedStepsActivity().setValue(0);
                ((SharedPreferences) store.getReminderStore().preferences).edit().remove("wearer").apply();
                store.saveCompletedSteps();
                ActivityIndicatorHelper.dismissActivityIndicator();
                Timber.Forest logger = Timber.Forest;
                Object[] attributes = new Object[0];
                logger.getClass();
                Timber.w(null, attributes);
                // Starts a fresh MainActivity before finishing the hosting activity.
                // requireContext and requireActivity throw IllegalStateException if the fragment
                // is no longer attached.
                mainViewFragment.startActivity(new Intent(mainViewFragment.requireContext(), MainActivity.class));
                mainViewFragment.requireActivity().finish();
                break;
            }
            case 21: {
                CallAudioManager audioManager = (CallAudioManager) payload;
                // Switches to the speakerphone only in "auto" mode, and only when exactly two
                // devices are available: the earpiece and the speakerphone. Any other set of
                // devices is left unchanged.
                if (Intrinsics.areEqual(audioManager.speakerMode, "auto") && audioManager.availableDevices.size() == 2 && audioManager.availableDevices.contains(AudioDevice.EARPIECE)) {
                    HashSet devices = audioManager.availableDevices;
                    AudioDevice speaker = AudioDevice.SPEAKER_PHONE;
                    if (devices.contains(speaker)) {
                        ThreadGuard guard = audioManager.threadGuard;
                        guard.getClass();
                        // Checks that the call is on the thread the manager's checker expects
                        // before the selected device changes.
                        guard.checker.checkIsOnValidThread();
                        audioManager.selectDevice(speaker);
                    }
                }
                return;
            }
            case 22: {
                BluetoothController bluetoothManager = (BluetoothController) payload;
                // Settles a Bluetooth SCO connection attempt once its wait is over. It must run on
                // the main thread, which ThreadUtils asserts.
                ThreadUtils.checkIsOnMainThread();
                BluetoothState state = bluetoothManager.state;
                // Nothing changes and no listener is notified unless the controller is
                // initialized, has a headset proxy and is still in SCO_CONNECTING.
                if (state != BluetoothState.UNINITIALIZED && bluetoothManager.headset != null) {
                    int attempts = bluetoothManager.scoAttempts;
                    boolean isBluetoothScoOn = bluetoothManager.audioManager.isBluetoothScoOn();
                    Log.d("BluetoothManager", "bluetoothTimeout: BT state=" + state + ", attempts: " + attempts + ", SCO is on: " + isBluetoothScoOn);
                    if (bluetoothManager.state == BluetoothState.SCO_CONNECTING) {
                        BluetoothHeadset bluetoothHeadset = bluetoothManager.headset;
                        bluetoothHeadset.getClass();
                        List<BluetoothDevice> devices = bluetoothHeadset.getConnectedDevices();
                        if (devices.size() > 0) {
                            // The first connected headset device becomes the controller's device,
                            // even when its SCO audio turns out not to be connected.
                            bluetoothManager.device = devices.get(0);
                            BluetoothHeadset bluetoothHeadset1 = bluetoothManager.headset;
                            bluetoothHeadset1.getClass();
                            boolean audioConnected = bluetoothHeadset1.isAudioConnected(bluetoothManager.device);
                            BluetoothDevice bluetoothDevice = bluetoothManager.device;
                            // Connected audio moves the state to SCO_CONNECTED and resets
                            // scoAttempts to 0. Otherwise handleFailure is called, just as when no
                            // device is connected.
                            if (audioConnected) {
                                bluetoothDevice.getClass();
                                Log.d("BluetoothManager", "SCO connected with " + bluetoothDevice.getName());
                                bluetoothManager.state = BluetoothState.SCO_CONNECTED;
                                bluetoothManager.scoAttempts = 0;
                            } else {
                                bluetoothDevice.getClass();
                                Log.d("BluetoothManager", "SCO is not connected with " + bluetoothDevice.getName());
                                Log.w("BluetoothManager", "BT failed to connect after timeout");
                                bluetoothManager.handleFailure();
                            }
                        } else {
                            Log.w("BluetoothManager", "BT failed to connect after timeout");
                            bluetoothManager.handleFailure();
                        }
                        // Listeners are notified after either outcome, and the resulting state is
                        // logged.
                        bluetoothManager.notifyStateChanged();
                        Log.d("BluetoothManager", "bluetoothTimeout done: BT state=" + bluetoothManager.state);
                    }
                }
                break;
            }
            case 25: {
                // Finishes the hosting activity when the incoming ring times out. getActivity
                // returns null for a detached fragment, in which case nothing is finished, and any
                // exception is logged rather than thrown.
                Fragment fragment = (RingingIncomingFragment) payload;
                Timber.Forest logger = Timber.Forest;
                Object[] attributes = new Object[0];
                logger.getClass();
                Timber.wtf(null, attributes);
                try {
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                } catch (Exception e3) {
                    Timber.e(e3, "RingingIncomingFragment: Error finishing activity on ring timeout");
                }
                break;
            }
        }
    }
}
