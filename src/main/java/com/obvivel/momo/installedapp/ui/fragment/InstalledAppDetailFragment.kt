/*
 * Shows one installed app's allowed or blocked setting and its daily time limit, lets the user
 * edit both, and saves them through the view model shared with the activity. bindState copies each
 * loaded state into the saved baseline fields. Each switch change runs updateViews, which rebuilds
 * the status, summary and Save button state by comparing the current controls with that baseline.
 * Save writes the allowed flag and the effective limit, then navigates up, while back and toolbar
 * up go through confirmDiscard. The binding is usable only between onCreateView and onDestroyView.
 */
package com.obvivel.momo.installedapp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.obvivel.momo.R
import com.obvivel.momo.databinding.InstalledAppDetailBinding
import timber.log.Timber
import unnamed.AppDetailState
import unnamed.DispatchingListener
import unnamed.ImageLoader
import unnamed.InstalledAppViewModel

internal class InstalledAppDetailFragment : Fragment() {

  companion object {
    private const val MINUTES_PER_HOUR = 60
  }

  /**
   * Set in onCreateView and cleared in onDestroyView so the destroyed view hierarchy is not kept;
   * read it through requireBinding, which fails while it is null.
   */
  var binding: InstalledAppDetailBinding? = null

  /**
   * Scoped to the activity, so the same instance is seen by the screen that limitCard navigates
   * to.
   */
  private val viewModel by activityViewModels<InstalledAppViewModel>()

  /**
   * Baseline from the last bindState; updateViews and confirmDiscard compare the switches against
   * these values to detect unsaved changes.
   */
  private var savedAllowed = false
  private var savedLimit = 0

  /**
   * Working limit in minutes, reset to the saved value in bindState. It is kept while the limit
   * switch is off, so switching it back on shows the same value.
   */
  private var limit = 0

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = InstalledAppDetailBinding.inflate(inflater, container, false).let { _binding ->
    binding = _binding
    requireBinding().root
  }

  override fun onDestroyView() {
    binding = null
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    Timber.d(null as String?)

    ViewCompat.setOnApplyWindowInsetsListener(requireBinding().root, DispatchingListener(this, 18))

    (requireActivity() as AppCompatActivity)
      .setSupportActionBar(requireBinding().toolbar)

    (requireActivity() as AppCompatActivity).let { activityHost ->
      activityHost.supportActionBar?.also { supportActionBar ->
        supportActionBar.setDisplayHomeAsUpEnabled(true)
        supportActionBar.setDisplayShowHomeEnabled(true)
        supportActionBar.show()
      }
    }

    requireBinding().toolbar.setNavigationOnClickListener { confirmDiscard() }

    // Listener for back button event
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
      confirmDiscard()
    }

    // Initial UI setup
    requireBinding().apply {
      // This listener also fires when bindState sets isChecked in code, so loading a state
      // refreshes the dependent views too.
      allowSwitch.setOnCheckedChangeListener { _, _ ->
        updateViews()
      }

      limitSwitch.setOnCheckedChangeListener { _, _ ->
        updateViews()
      }

      limitCard.setOnClickListener {
        findNavController().navigate(
          R.id.action_installedAppDetailFragment_to_installedAppLimitFragment
        )
      }

      saveButton.setOnClickListener {
        viewModel.setAllowed(requireBinding().allowSwitch.isChecked)
        // With the limit switch off the limit is stored as 0, the value that bindState reads back
        // as no limit.
        val limit = if (requireBinding().limitSwitch.isChecked) limit else 0
        viewModel.setLimit(limit)
        findNavController().navigateUp()
      }
    }

    // Each new state rebinds and resets the baseline, which drops any edits in progress. A missing
    // state leaves the screen.
    viewModel.detail.observe(viewLifecycleOwner) { result ->
      val state = result?.data
      if (state == null) findNavController().navigateUp() else bindState(state)
    }

    // Without a loaded app there is nothing to show, so navigate up
    val state = viewModel.detail.value?.data
    // Binds the current value right away, so the views are filled before the observer first runs.
    if (state == null) {
      findNavController().navigateUp()
      return
    }
    bindState(state)
  }

  private fun bindState(
    state: AppDetailState
  ) {
    savedAllowed = state.allowed
    savedLimit = state.limit
    limit = savedLimit

    requireBinding().apply {
      appName.text = state.appName

      ImageLoader.load(
        target = appIcon,
        source = state.icon ?: R.drawable.ic_installed_app,
        errorDrawable = R.drawable.ic_installed_app
      )

      allowSwitch.isChecked = savedAllowed
      // A stored limit counts as on only when positive, so 90 checks the switch and 0 leaves it
      // unchecked.
      limitSwitch.isChecked = savedLimit > 0

      updateViews()
    }
  }

  private fun updateViews() {
    val enabled = requireBinding().allowSwitch.isChecked
    val ctx = requireContext()

    requireBinding().apply {
      statusChip.text = getString(if (enabled) R.string.installed_app_status_allowed else R.string.installed_app_status_blocked)
      statusChip.setChipBackgroundColorResource(if (enabled) R.color.colorGreen else R.color.white)
      statusChip.setTextColor(ctx.getColor(if (enabled) R.color.white else R.color.colorPrimary))

      appIcon.alpha = if (enabled) 1f else 0.65f

      dailyLimitCard.alpha = if (enabled) 1f else 0.55f
      // Disabling keeps the switch's checked state, which is why hasLimit below also tests
      // allowSwitch.
      limitSwitch.isEnabled = enabled

      limitCard.alpha = if (enabled) 1f else 0.55f
      limitCard.isEnabled = enabled
      limitCard.isClickable = enabled
      limitCard.isFocusable = enabled

      val limitEnabled = limitSwitch.isChecked
      // With the limit switch off the card is hidden, so the limitText fallback is not visible.
      limitCard.visibility = if (limitEnabled) View.VISIBLE else View.GONE
      limitText.text = when (limitEnabled) {
        true -> formatLimit(limit)
        false -> getString(R.string.installed_app_detail_limit_off)
      }

      val allowed = allowSwitch.isChecked
      // All three conditions must hold. For example, an allowed app with the limit switch on but
      // limit 0 still shows the "limit off" summary.
      val hasLimit = allowSwitch.isChecked && limitSwitch.isChecked  && limit > 0

      summaryStatus.text = when (allowed) {
        true -> getString(R.string.installed_app_detail_summary_status_allowed)
        false -> getString(R.string.installed_app_detail_summary_status_blocked)
      }

      summaryLimit.text = when (hasLimit) {
        true -> getString(R.string.installed_app_detail_summary_limit_format, formatLimit(limit))
        false -> getString(R.string.installed_app_detail_summary_limit_off)
      }

      summaryMessage.text = when (allowed) {
        true -> getString(R.string.installed_app_detail_summary_message_allowed)
        false -> getString(R.string.installed_app_detail_summary_message_blocked)
      }

      // Uses the same effective-limit rule as Save and confirmDiscard. For example, with
      // savedLimit 30 and the limit switch turned off, 0 differs from 30, so Save is enabled.
      val hasChanges =
        (allowSwitch.isChecked != savedAllowed) ||
        (if (limitSwitch.isChecked) limit else 0) != savedLimit

      saveButton.isEnabled = hasChanges
      saveButton.alpha = if (hasChanges) 1f else 0.5f
    }
  }

  /**
   * Navigates up at once when nothing differs from the baseline. Otherwise it asks first, and
   * confirming leaves without calling the view model, so edits are lost.
   */
  private fun confirmDiscard() {
    val currentAllowed = requireBinding().allowSwitch.isChecked
    val currentLimit = if (requireBinding().limitSwitch.isChecked) limit else 0
    if ((currentAllowed == savedAllowed) && (currentLimit == savedLimit)) {
      findNavController().navigateUp()
      return
    }

    AlertDialog.Builder(requireContext(), 0).apply {
      setTitle(R.string.installed_app_detail_discard_title)
      setMessage(R.string.installed_app_detail_discard_message)
      setPositiveButton(R.string.installed_app_detail_discard_confirm) { _, _ ->
        findNavController().navigateUp()
      }
      setNegativeButton(R.string.installed_app_detail_discard_cancel) { dialog, _ ->
        dialog.dismiss()
      }
    }.show()
  }

  /**
   * Splits minutes into hours and a remainder. For example, 90 gives 1 hour plus 30 minutes,
   * joined into one string; 120 gives hours only; 45 gives minutes only. Zero or fewer minutes
   * returns the "limit off" text.
   */
  private fun formatLimit(
    minutes: Int
  ): String = when {
    minutes <= 0 -> getString(R.string.installed_app_detail_limit_off)

    minutes > 0 -> requireContext().let { context ->
      val resources = context.resources
      val hours = minutes / MINUTES_PER_HOUR
      val remainder = minutes % MINUTES_PER_HOUR
      val hoursText = if (hours > 0) {
        resources.getQuantityString(R.plurals.installed_app_duration_hours, hours, hours)
      } else null
      val minutesText = if (remainder > 0) resources.getQuantityString(R.plurals.installed_app_duration_minutes, remainder, remainder) else null

      context.getString(
        R.string.installed_app_duration_detail_format,
        when {
          hoursText != null && minutesText != null -> context.getString(R.string.installed_app_duration_joined, hoursText, minutesText)
          hoursText != null -> hoursText
          minutesText != null -> minutesText
          else -> resources.getQuantityString(R.plurals.installed_app_duration_minutes, 0, 0)
        }
      )
    }

    else -> throw IllegalArgumentException("Duration must be greater than zero")
  }

  /**
   * Throws IllegalStateException when called before onCreateView or after onDestroyView.
   */
  private fun requireBinding(): InstalledAppDetailBinding = checkNotNull(binding)
}
