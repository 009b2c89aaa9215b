/*
 * Shows a full-screen dialog that lists plans from an activity-scoped RequestSimViewModel, lets
 * the user pick one and requests an eSIM for it. The plans, loading and error LiveData drive the
 * adapter, the progress spinner and error toasts. A tap on a row goes into the view model through
 * selectPlan, and the call-to-action button later reads it back from selectedPlan. A successful
 * request navigates to the eSIM confirmation dialog with the flags it returned, and an upgrade tap
 * on a row opens the upgrade popup as a child dialog.
 */
package com.obvivel.momo.sim.ui.dialogs

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvivel.momo.R
import com.obvivel.momo.databinding.DialogRequestSimPopupBinding
import dagger.hilt.android.AndroidEntryPoint
import unnamed.PlansAdapter
import unnamed.RequestSimViewModel

@SuppressLint("NotifyDataSetChanged")
@AndroidEntryPoint
class RequestSimDialogFragment : Hilt_RequestSimDialogFragment() {


    // ✅ ViewModel inyectado con Hilt
    private val viewModel: RequestSimViewModel by activityViewModels()
    private lateinit var binding: DialogRequestSimPopupBinding

    /**
     * Built once per fragment instance on first access, which happens in onViewCreated. The
     * selection is kept in the view model rather than the adapter, so it survives view recreation.
     * The upgrade callback ignores which plan was tapped.
     */
    private val adapter: PlansAdapter by lazy {
        PlansAdapter(
            onSelect = { plan -> viewModel.selectPlan(plan) },
            onUpgradeClick = { plan ->
                UpgradePlanPopupDialogFragment()
                    .show(childFragmentManager, "upgrade_plan_popup")
            }
        )
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding is lateinit, so it must be assigned here before onViewCreated or any
        // listener touches it.
        binding = DialogRequestSimPopupBinding.inflate(inflater, container, false)

        // Fondo transparente para que respete tu bg + bordes redondos
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    /**
     * The window size is set here because the dialog window only exists once the dialog has been
     * created; MATCH_PARENT in both directions makes the popup fill the screen.
     */
    override fun onStart() {
        super.onStart()
        // Ocupar toda la pantalla
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cerrar
        binding.requestSimClose.setOnClickListener { dismiss() }

        binding.requestSimCtaButton.setOnClickListener {
            // The value is read at click time. Null means no row has reported a selection yet, so
            // the user gets a toast and no request is sent.
            val selected = viewModel.selectedPlan.value
            if (selected == null) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.request_sim_no_plan_selected),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                viewModel.requestEsim(
                    plan = selected,
                    onSuccess = { requiresInstall, planMsg, activationWaiting ->
                        // Navegar a la confirmación
                        if (findNavController().currentDestination?.id == R.id.requestSimDialogFragment) {
                            findNavController().navigate(
                                RequestSimDialogFragmentDirections.actionRequestSimDialogFragmentToESIMConfirmationDialogFragment(
                                    requiresSmdpInstall = requiresInstall,
                                    planMessage = planMsg,
                                    isWaitingActivation = activationWaiting
                                )
                            )
                        }
                    },
                    onError = { msg ->
                        context?.let { ctx ->
                            Toast.makeText(
                                ctx,
                                ctx.getString(R.string.request_sim_error_prefix, msg),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                )
            }
        }

        // RecyclerView
        binding.requestSimPlansRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.requestSimPlansRecycler.adapter = adapter
        binding.requestSimPlansRecycler.isNestedScrollingEnabled = false

        // Observers (incluye loading y error)
        viewModel.plans.observe(viewLifecycleOwner) { list ->
            adapter.submitList(list)
        }

        // The spinner and the list are mutually exclusive: while loading is true only the progress
        // view shows, otherwise only the recycler.
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->
            binding.requestSimPlansProgress.visibility = if (isLoading) View.VISIBLE else View.GONE
            binding.requestSimPlansRecycler.visibility = if (isLoading) View.GONE else View.VISIBLE
        }

        viewModel.error.observe(viewLifecycleOwner) { err ->
            if (!err.isNullOrBlank()) {
                Toast.makeText(requireContext(), err, Toast.LENGTH_LONG).show()
            }
        }

        // Textos de bullets
        binding.requestSimBulletCoverage.text = getString(R.string.request_sim_popup_coverage_label)
        binding.requestSimBulletLocation.text = getString(R.string.request_sim_popup_location_label)
        binding.requestSimBulletBattery.text = getString(R.string.request_sim_popup_battery_label)

        // Texto inferior (mini lista)
        binding.requestSimBottomText.text = getString(R.string.request_sim_popup_bottom_text)
    }

}
