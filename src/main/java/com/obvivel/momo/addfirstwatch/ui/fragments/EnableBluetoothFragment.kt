/*
 * Chooses one of three paths on each view creation. It shows the found state again when
 * syncCompleted is set, searches at once when the adapter is on, or asks the user to turn
 * Bluetooth on and checks again after the answer. The search is findWatch(), which needs the
 * wearer's deviceId, and failures go to the view model's tracking. The primary button starts
 * invisible; once the watch is shown, it routes by whether the watch has a pre-inserted SIM.
 */
package com.obvivel.momo.addfirstwatch.ui.fragments

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.obvivel.momo.R
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ActivitySettingsButtonBinding
import unnamed.AddWatchViewModel
import unnamed.BluetoothHelper
import unnamed.DispatchTask3
import unnamed.TaggedRunnable

/**
 * Asks to switch Bluetooth on and looks for the powered-on watch; once it is found (DispatchTask3
 * case 4, then TaggedRunnable case 1 shows it) the button goes on to the SIM steps.
 */
@AndroidEntryPoint
class EnableBluetoothFragment : Hilt_EnableBluetoothFragment() {

    @JvmField
    var binding: ActivitySettingsButtonBinding? = null

    /**
     * Kept on the fragment, not the view, so a view re-created after the watch was found skips the
     * search.
     */
    @JvmField
    var syncCompleted = false

    val syncViewModel by activityViewModels<AddWatchViewModel>()

    @JvmField
    var bluetoothManager: BluetoothManager? = null

    @JvmField
    var bluetoothHelper: BluetoothHelper? = null

    /**
     * Registered as a field initialiser, before the fragment is created, as the Activity Result
     * API requires. The result code is ignored and the adapter is checked afresh, so Bluetooth
     * turned on by any means leads to the search.
     */
    private val enableBluetooth = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (bluetoothManager?.adapter?.isEnabled == true) findWatch()
        else syncViewModel.trackBluetoothSyncResult("error", "bluetooth_disabled")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ActivitySettingsButtonBinding.inflateEnableBluetooth(inflater, container)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.primaryButton.visibility = View.INVISIBLE
        binding.primaryButton.setOnClickListener {
            findNavController().navigate(if (syncViewModel.hasPreInsertedSim()) R.id.hasPreInsertedSimFragment else R.id.configureSimFragment)
        }
        binding.secondaryButton.setOnClickListener { findNavController().popBackStack() }
        if (syncCompleted) {
            requireActivity().runOnUiThread(TaggedRunnable(this, 1))
        } else if (bluetoothManager?.adapter?.isEnabled == true) {
            findWatch()
        } else {
            // A null manager or adapter counts as off, so this request is also what runs when no
            // manager has been set.
            enableBluetooth.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        }
    }

    /** Looks for the watch of the flow; finding it reports the sync (DispatchTask3 case 4). */
    private fun findWatch() {
        // Without a loaded wearer or a deviceId the search does not start and nothing is tracked.
        val deviceId = syncViewModel.wearerState.value?.deviceId ?: return
        // The callback can arrive after the view is gone; it acts only while the fragment is
        // attached and not yet marked synced.
        val searching = bluetoothHelper?.findWatch(deviceId) { if (isAdded && !syncCompleted) DispatchTask3(this, 4).invoke() }
        // A false answer and a null helper both count as scan_unavailable.
        if (searching != true) syncViewModel.trackBluetoothSyncResult("error", "scan_unavailable")
    }

    override fun onDestroyView() {
        // Stopped before the binding is released, so no search keeps running for a view that is
        // gone.
        bluetoothHelper?.stop()
        binding = null
        super.onDestroyView()
    }
}
