/*
 * Dialog for adding a Fact for a device, or editing one passed in. It reads `deviceId` and an
 * optional serialized `fact` from the arguments. It fills a spinner with eight preset types plus a
 * final "custom" entry, and pre-fills the inputs when a fact was given. On save it builds a Fact
 * from the inputs and hands it to the view model shared with the host activity. The view binding
 * is only usable between `onCreateView` and `onDestroyView`.
 */
package com.obvivel.momo.heymomohistory.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import com.obvivel.momo.R
import com.obvivel.momo.databinding.DialogAddEditFactBinding
import unnamed.CustomFactType
import unnamed.EighthPresetFactType
import unnamed.Fact
import unnamed.FifthPresetFactType
import unnamed.FirstPresetFactType
import unnamed.FourthPresetFactType
import unnamed.HeyMomoHistoryViewModel
import unnamed.SecondPresetFactType
import unnamed.SeventhPresetFactType
import unnamed.SixthPresetFactType
import unnamed.ThirdPresetFactType

class AddEditFactDialogFragment : Hilt_AddEditFactDialogFragment() {

    private var _binding: DialogAddEditFactBinding? = null
    /**
     * Throws if read before `onCreateView` or after `onDestroyView` has cleared `_binding`.
     */
    private val binding get() = _binding!!

    private var deviceId: String = ""
    /**
     * Non-null means edit mode; this picks the title and triggers pre-filling at the end of
     * `onViewCreated`.
     */
    private var fact: Fact? = null

    /**
     * Scoped to the host activity, so the dialog saves through the same view model instance the
     * activity uses.
     */
    private val viewModel: HeyMomoHistoryViewModel by activityViewModels()
    /**
     * List order fixes the spinner positions 0 to 7; position 8 (`factTypes.size`) is the custom
     * entry added in `onViewCreated`.
     */
    private val factTypes = listOf(
        FirstPresetFactType,
        SecondPresetFactType,
        ThirdPresetFactType,
        FourthPresetFactType,
        FifthPresetFactType,
        SixthPresetFactType,
        SeventhPresetFactType,
        EighthPresetFactType
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogAddEditFactBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Done in `onStart` because the dialog window exists by then; makes the dialog span the
        // full width.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        deviceId = arguments?.getString("deviceId") ?: ""
        // `as?` yields null when the argument is absent or not a Fact, which leaves the dialog in
        // add mode.
        fact = arguments?.getSerializable("fact") as? Fact

        binding.dialogTitle.text = if (fact == null) {
            getString(R.string.title_add_fact)
        } else {
            getString(R.string.title_edit_fact)
        }

        // The last spinner entry stands for a custom fact type
        val factTypeNames = factTypes.map { it.displayName(requireContext()) } + getString(R.string.custom)
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            factTypeNames
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerFactType.adapter = adapter

        binding.spinnerFactType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        binding.buttonCancel.setOnClickListener {
            dismiss()
        }

        binding.buttonSave.setOnClickListener {
            val selectedFactTypeIndex = binding.spinnerFactType.selectedItemPosition
            // With eight presets, selecting position 8 gives `isCustom` true; positions 0 to 7
            // index into `factTypes`.
            val isCustom = selectedFactTypeIndex == factTypes.size

            // A custom fact uses the typed name as its predicate, and a preset uses its key.
            val predicate = if (isCustom) {
                binding.inputCustomFactType.text.toString()
            } else {
                factTypes[selectedFactTypeIndex].key()
            }
            val value = binding.inputValue.text.toString()

            val fact = Fact(
                deviceId = deviceId,
                predicate = predicate,
                value = value,
                type = if (isCustom) {
                    CustomFactType(predicate)
                } else {
                    factTypes[selectedFactTypeIndex]
                },
            )
            // Any Throwable from `saveFact` keeps the dialog open and shows a toast, so the user
            // can retry.
            try {
                viewModel.saveFact(fact)
                dismiss()
            } catch (e: Throwable) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.save_fact_error),
                    Toast.LENGTH_LONG
                ).show()
                e.printStackTrace()
            }
        }

        // Runs after the listeners are set, so restoring the selection and text only pre-fills the
        // inputs.
        fact?.let { fact ->
            val spinnerIndex = factTypes.indexOfFirst { it.key() == fact.predicate }
            if (spinnerIndex >= 0) {
                binding.spinnerFactType.setSelection(spinnerIndex)
            } else {
                binding.spinnerFactType.setSelection(factTypes.size)
                // The custom name is restored only when the stored type really is a
                // CustomFactType.
                val type = fact.type as? CustomFactType
                if (type != null) {
                    binding.inputCustomFactType.setText(type.name)
                }
            }
            binding.inputValue.setText(fact.value)
        }
    }
}
