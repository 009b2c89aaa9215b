/*
 * Drives a screen for composing one reminder: the user picks alert or task type, week days, an
 * emoji and a time, and the fragment mirrors each choice into its views and, for type and time,
 * into the activity-scoped view model. onCreate seeds the type and the start and end times before
 * any view exists, so the click listeners set up in onViewCreated can read them. Those listeners
 * then change reminderType, startTime and the view model as the user clicks. Time text is built by
 * showTime or showTimeRange, and companion helpers format the two time dialogs' picker values as
 * zero-padded HH:MM text.
 */
package com.obvivel.momo.reminders.ui

import android.app.ProgressDialog
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.obvivel.momo.R
import com.obvivel.momo.databinding.DialogSelectTimeBinding
import com.obvivel.momo.databinding.DialogTimeRangeBinding
import com.obvivel.momo.databinding.FragmentReminderDetailsBinding
import com.obvivel.momo.reminders.model.Reminder
import unnamed.HourMinute
import unnamed.LambdaDispatcher
import unnamed.ReminderClickListener
import unnamed.RemindersViewModel
import java.util.Calendar
import java.util.Date
import timber.log.Timber

class ReminderDetailsFragment : Fragment() {

    /**
     * Assigned in onCreateView; every listener and the dayButtons getter read it, so touching them
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentReminderDetailsBinding
    /**
     * activityViewModels hands every fragment of the host activity the same instance, so the type
     * and time pushed here outlive this fragment's view.
     */
    val viewModel: RemindersViewModel by activityViewModels()

    lateinit var startTime: Date
    lateinit var endTime: Date
    lateinit var currentTime: Date

    /**
     * Gates the progress dialog in the first detailState observer; while it is false, state
     * changes never show the dialog.
     */
    private var isProcessing: Boolean = false

    lateinit var progressDialog: ProgressDialog

    @JvmField var reminderType: String = Reminder.TYPE_ALERT

    /** True while the emoji picker is shown. */
    var isExpanded = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Pushes the default type so the view model agrees with the screen before any chip is
        // clicked.
        viewModel.updateReminderType(reminderType)

        currentTime = Calendar.getInstance().time
        startTime = Calendar.getInstance().time
        // Only the hour moves forward, wrapping at 24: at 23:40 this gives 00:40 on the same
        // calendar day, so endTime then lies before startTime.
        endTime = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, (get(Calendar.HOUR_OF_DAY) + 1) % 24)
        }.time
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentReminderDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Timber.d(null as String?)

        // Pads the root by the system-bar bottom inset only, zero on the other sides, and returns
        // the insets unchanged so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            // Crear una nueva copia del Inset para especificar el padding inferior
            val bottomPaddingInsets =
                Insets.of(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom)

            binding.root.setPadding(
                bottomPaddingInsets.left,
                bottomPaddingInsets.top,
                bottomPaddingInsets.right,
                bottomPaddingInsets.bottom
            )
            insets
        }

        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar)
        (requireActivity() as AppCompatActivity).supportActionBar?.run {
            title = getString(R.string.create_reminder_title)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
            // Asks the activity to rebuild its options menu for the toolbar just installed as the
            // action bar.
            requireActivity().invalidateMenu()
        }

        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // Reminder type selection -----------------------------------------------------------------

        binding.reminder.setOnClickListener {
            // Alert mode shows the emoji and left-aligns the time text, but leaves the text itself
            // as the task branch last set it until a time is accepted.
            reminderType = Reminder.TYPE_ALERT
            viewModel.updateReminderType(reminderType)

            binding.taskChip.isChecked = false
            binding.taskChip.visibility = View.GONE
            binding.reminder.visibility = View.VISIBLE

            binding.reminderEmoji.visibility = View.VISIBLE
            binding.reminderTimeText.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        }

        binding.taskChip.setOnClickListener {
            // Task mode pins the app bar open, returns the flipper to its first child, hides the
            // emoji and replaces the time text with a centred prompt.
            setAppBarExpanded(binding.contentAppBar, true)

            binding.viewFlipperReminder.displayedChild = 0
            reminderType = Reminder.TYPE_TASK
            viewModel.updateReminderType(reminderType)

            binding.reminder.visibility = View.GONE
            binding.taskChip.visibility = View.VISIBLE

            binding.taskChip.isChecked = true
            binding.reminder.isChecked = false

            binding.reminderEmoji.visibility = View.GONE

            binding.reminderTimeText.text = getString(R.string.choose_alert_time)
            binding.reminderTimeText.textAlignment = View.TEXT_ALIGNMENT_CENTER
        }

        // Concrete reminder days selection --------------------------------------------------------

        dayButtons.forEach { button ->
            button.isChecked = false
            // All seven day buttons start unchecked with the neutral tint; the listener below
            // retints on any later checked change.
            updateButtonTint(button)
            button.addOnCheckedChangeListener { _, isChecked ->
                updateButtonTint(button)
            }
        }

        dayButtons.forEach { day ->
            day.setOnClickListener {
                // The click handler flips isChecked itself and then sets the tint directly.
                day.apply {
                    isChecked = !isChecked
                    updateButtonTint(day)
                }
            }
        }

        // Emoji picker selection ------------------------------------------------------------------

        binding.newEmojiButton.setOnClickListener {
            binding.emojiPicker.isVisible = true
            binding.newEmojiButton.isVisible = false
        }

        // With nested scrolling off, the picker's scrolls are not passed to nested-scrolling
        // parents such as the collapsing app bar.
        binding.emojiPicker.isNestedScrollingEnabled = false

        binding.emojiPicker.setOnEmojiPickedListener { emoji ->
            binding.reminderEmoji.text = emoji.emoji
            binding.emojiPicker.isVisible = false
            binding.newEmojiButton.isVisible = true
        }

        // Time choice -----------------------------------------------------------------------------

        binding.buttonAccept.setOnClickListener {
            binding.viewFlipperReminder.displayedChild = 0
            // startTime goes to the view model for both types; the when then only redraws text,
            // and any type other than the two constants leaves the text unchanged. Example: a
            // start of 9:05 shows as 09:05.
            viewModel.reminderTime = startTime

            when (reminderType) {
                Reminder.TYPE_ALERT -> {
                    val start = startTime.toHourMinute()
                    showTime(String.format("%02d:%02d", start.hour, start.minute))
                }

                Reminder.TYPE_TASK -> {
                    val start = startTime.toHourMinute()
                    val end = endTime.toHourMinute()
                    showTimeRange(
                        String.format("%02d:%02d", start.hour, start.minute),
                        String.format("%02d:%02d", end.hour, end.minute)
                    )
                }
            }
        }

        binding.reminderTime.setOnClickListener {
            setAppBarExpanded(binding.contentAppBar, true)
            // Pins the app bar open and switches the flipper to its second child before the
            // listener runs.
            binding.viewFlipperReminder.displayedChild = 1
            // The time chooser opens the hour and minute dialog (alert) or the from/to dialog (task).
            ReminderClickListener(this, 1).onClick(it)
        }

        // Reminder emoji and time defaults
        binding.reminderEmoji.text = getString(R.string.default_emoji)
        // A negative translationZ draws the emoji below sibling views that share its elevation.
        binding.reminderEmoji.translationZ = -10f

        // The first time text uses a fresh clock reading, not startTime, so the two can differ by
        // the time spent between onCreate and here.
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        showTime(String.format("%02d:%02d", hour, minute))

        progressDialog = ProgressDialog(requireContext())

        // Shows the progress dialog at most once per showing, since it is skipped while already
        // visible.
        viewModel.detailState.observe(viewLifecycleOwner) {
            if (isProcessing && !progressDialog.isShowing) {
                progressDialog.setContentView(R.layout.progress_bar_holder)
                progressDialog.show()
            }
        }

        // Checks the text, emoji and days, then adds the reminder; once added, the list shows again.
        binding.buttonSave.setOnClickListener(ReminderClickListener(this, 5))
        viewModel.detailState.observe(viewLifecycleOwner) { LambdaDispatcher(this, 9).invoke(it) }

        // Tapping any bare part of the root closes the emoji picker and restores its button.
        binding.root.setOnClickListener {
            binding.emojiPicker.isVisible = false
            binding.newEmojiButton.isVisible = true
        }
    }
    /**
     * Builds a new array on each read, Monday first and Sunday last, so index 0 is always the
     * Monday button.
     */
    val dayButtons: Array<MaterialButton>
        get() = arrayOf(
            binding.buttonMonday,
            binding.buttonTuesday,
            binding.buttonWednesday,
            binding.buttonThursday,
            binding.buttonFriday,
            binding.buttonSaturday,
            binding.buttonSunday
        )

    private fun updateButtonTint(button: MaterialButton) {
        val colorRes = if (button.isChecked) {
            R.color.button_positive
        } else {
            R.color.button_neutral
        }
        // The tint follows only the checked state: checked buttons get the positive colour, all
        // others the neutral one.
        button.backgroundTintList = ColorStateList.valueOf(requireContext().getColor(colorRes))
    }

    /**
     * The label is appended to an empty builder, so the bold span covers the whole label from
     * index 0. expandTemplate then substitutes the ^1, ^2 and ^3 placeholders with the label,
     * start and end, keeping the label's bold span.
     */
    fun showTimeRange(timeStart: String, timeEnd: String) {
        val builder = SpannableStringBuilder()
        val stylePart = StyleSpan(Typeface.BOLD)
        val startStyle = builder.length
        builder.append(getString(R.string.range_label))
        builder.setSpan(stylePart, startStyle, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // Copies the builder into an immutable spanned value before it is passed to the template.
        val label = SpannedString(builder)
        val sequence1 = TextUtils.expandTemplate(
            getText(R.string.time_range_format),
            label,
            timeStart,
            timeEnd
        )

        binding.reminderTimeText.text = sequence1
    }

    /**
     * Same construction as showTimeRange, with a single time for the ^2 placeholder.
     */
    fun showTime(timeSingle: String) {
        val builder = SpannableStringBuilder()
        val stylePart = StyleSpan(Typeface.BOLD)
        val startStyle = builder.length
        builder.append(getString(R.string.time_label))
        builder.setSpan(stylePart, startStyle, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        val label = SpannedString(builder)
        val sequence1 = TextUtils.expandTemplate(
            getText(R.string.time_single_format),
            label,
            timeSingle
        )

        binding.reminderTimeText.text = sequence1
    }

    fun setAppBarExpanded(appBar: AppBarLayout, expanded: Boolean) {
        val params = binding.collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
        // Expanding clears the scroll flags, so scrolling no longer collapses the toolbar, and
        // opens the bar without animation; collapsing only restores scroll and
        // exit-until-collapsed and leaves the current expansion as it is.
        if (expanded) {
            params.scrollFlags = 0
            appBar.setExpanded(true, false)
        } else {
            params.scrollFlags =
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        }

        // Reassigning the params makes the toolbar pick up the changed scroll flags.
        binding.collapsingToolbar.layoutParams = params
    }

    companion object {
        @JvmStatic fun updateTimeRangeLabel(cardBinding: DialogTimeRangeBinding) {
            val start = String.format(
                "%02d:%02d",
                cardBinding.startHourPicker.value,
                cardBinding.startMinutePicker.value
            )
            val end = String.format(
                "%02d:%02d",
                cardBinding.endHourPicker.value,
                cardBinding.endMinutePicker.value
            )
            cardBinding.rangeText.text = "$start - $end"
        }

        @JvmStatic fun updateTimeLabel(dialogBinding: DialogSelectTimeBinding) {
            val selectedHour = dialogBinding.hoursPicker.value
            val selectedMinute = dialogBinding.minutesPicker.value

            // Example: hour 7 and minute 3 produce "07:03".
            val formattedTime = String.format("%02d:%02d", selectedHour, selectedMinute)
            dialogBinding.textTimePreview.text = formattedTime
        }

        fun Date.toHourMinute(): HourMinute {
            // Calendar.getInstance uses the default time zone, so the hour is read in local
            // 24-hour time.
            val calendar = Calendar.getInstance().apply { time = this@toHourMinute }
            return HourMinute(
                hour = calendar.get(Calendar.HOUR_OF_DAY),
                minute = calendar.get(Calendar.MINUTE)
            )
        }

    }
}
