/*
 * Shows a full-screen popup that promotes a plan upgrade, backed by an activity-scoped
 * UpgradePlanViewModel. The close button and a cancel both report onDismissed, each with its own
 * reason string, and the continue button reports onContinue before closing. The popup also
 * observes the view model's state and closes itself when it becomes DISMISSED, so the view model
 * can close it too. The bullet rows are filled from resources through bindBullet.
 */
package com.obvivel.momo.sim.ui.dialogs

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.obvivel.momo.R
import com.obvivel.momo.databinding.DialogUpgradePlanPopupBinding
import dagger.hilt.android.AndroidEntryPoint
import unnamed.UpgradePlanViewModel

@AndroidEntryPoint
class UpgradePlanPopupDialogFragment : Hilt_UpgradePlanPopupDialogFragment() {

    private lateinit var binding: DialogUpgradePlanPopupBinding

    // ViewModel compartido a nivel de Activity
    private val viewModel: UpgradePlanViewModel by activityViewModels()

    /**
     * The icon is always set. A literal text wins over textRes, and if both are null the label
     * keeps whatever text the layout gave it.
     */
    private fun bindBullet(
        bullet: com.obvivel.momo.databinding.ItemUpgradePopupBulletBinding,
        iconRes: Int,
        textRes: Int? = null,
        text: String? = null
    ) {
        bullet.icon.setImageResource(iconRes)
        when {
            text != null -> bullet.label.text = text
            textRes != null -> bullet.label.setText(textRes)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogUpgradePlanPopupBinding.inflate(inflater, container, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Runs for back presses and outside taps. The framework already dismisses the dialog here, so
     * only the reason is reported. A direct dismiss() call from the buttons does not reach this
     * method.
     */
    override fun onCancel(dialog: DialogInterface) {
        viewModel.onDismissed("cancel")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cerrar y continuar
        binding.upgradePopupClose.setOnClickListener {
            // The "close_button" reason lets the view model tell this path apart from "cancel". It
            // is reported before dismiss() while the view is still attached.
            viewModel.onDismissed("close_button")
            dismiss()
        }
        // Continue reports onContinue rather than onDismissed, then closes the popup the same way
        // the close button does.
        binding.upgradePopupCtaButton.setOnClickListener {
            viewModel.onContinue()
            dismiss()
        }

        // Subtítulo con HTML
        binding.upgradePopupSubtitle.text =
            Html.fromHtml(
                getString(R.string.upgrade_plan_popup_subtitle),
                Html.FROM_HTML_MODE_COMPACT
            )

        // Bullets: textos desde recursos, íconos libres (no-localizables)
        // Puedes cambiar los iconos a los que te gusten en drawable
        bindBullet(
            bullet = binding.upgradePopupBulletData,
            iconRes = R.drawable.high_signal,
            textRes = R.string.upgrade_plan_popup_bullet_data
        )
        bindBullet(
            bullet = binding.upgradePopupBulletVoice,
            iconRes = R.drawable.ic_phone_black_24dp,
            textRes = R.string.upgrade_plan_popup_bullet_voice
        )
        bindBullet(
            bullet = binding.upgradePopupBulletWarranty,
            iconRes = R.drawable.ic_sim_warranty,
            textRes = R.string.upgrade_plan_popup_bullet_warranty
        )

        // Cerrar de manera programática según el estado
        viewModel.state.observe(viewLifecycleOwner) { st ->
            if (st == UpgradePopupState.DISMISSED) {
                // This lets the view model close the popup from outside. The observer stops when
                // the view is destroyed, so it only acts while the popup is showing.
                dismiss()
            }
        }
    }
}
