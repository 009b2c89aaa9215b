package com.obvivel.momo.addfirstwatch.ui.fragments

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.obvivel.momo.R
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AddWatchViewModel
import unnamed.TaggedRunnable

/**
 * Asks to switch Bluetooth on so that the watch syncs; once synced (TaggedRunnable case 1 shows
 * it) its button goes on to the SIM steps.
 */
@AndroidEntryPoint
class EnableBluetoothFragment : Hilt_EnableBluetoothFragment() {

    class Binding(@JvmField val root: View) {
        @JvmField val titleText: TextView = root.findViewById(R.id.title_text)
        @JvmField val descriptionText: TextView = root.findViewById(R.id.description_text)
        @JvmField val progressIndicator: CircularProgressIndicator = root.findViewById(R.id.progress_indicator)
        @JvmField val primaryButton: MaterialButton = root.findViewById(R.id.primary_button)
        @JvmField val secondaryButton: MaterialButton = root.findViewById(R.id.secondary_button)
    }

    @JvmField var binding: Binding? = null

    @JvmField var syncCompleted = false

    val syncViewModel by activityViewModels<AddWatchViewModel>()

    @JvmField var bluetoothManager: BluetoothManager? = null

    private val enableBluetooth = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (bluetoothManager?.adapter?.isEnabled == true) onSynced()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = Binding(inflater.inflate(R.layout.add_watch_enable_bluetooth_fragment, container, false))
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bluetoothManager = requireContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
        val binding = binding!!
        binding.primaryButton.visibility = View.INVISIBLE
        binding.primaryButton.setOnClickListener {
            findNavController().navigate(if (syncViewModel.hasPreInsertedSim()) R.id.hasPreInsertedSimFragment else R.id.configureSimFragment)
        }
        binding.secondaryButton.setOnClickListener { findNavController().popBackStack() }
        if (bluetoothManager?.adapter?.isEnabled == true) {
            onSynced()
        } else {
            enableBluetooth.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        }
    }

    private fun onSynced() {
        syncCompleted = true
        syncViewModel.trackBluetoothSyncResult("success", null)
        requireActivity().runOnUiThread(TaggedRunnable(this, 1))
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
