/*
 * Edits a reminder's details through a title field, two type chips, seven weekday toggles, an
 * emoji picker and a time card. onCreate passes reminderType to the activity-scoped
 * RemindersViewModel and seeds date, startTime and endTime from the current clock. onCreateView
 * resolves every required view by id and builds the binding, or throws if a view is absent.
 * onViewCreated then attaches the toolbar, buttons, emoji picker, chips and time card to listener
 * objects built from this fragment plus an integer code, and observes detailState. Every member
 * that reads binding, dayButtons included, depends on onCreateView having finished first.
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
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.emoji2.emojipicker.EmojiPickerView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.obvivel.momo.R
import com.obvivel.momo.databinding.DialogSelectTimeBinding
import com.obvivel.momo.databinding.DialogTimeRangeBinding
import com.obvivel.momo.databinding.FragmentEditReminderDetailsBinding
import com.obvivel.momo.reminders.model.Reminder
import java.util.Calendar
import java.util.Date
import timber.log.Timber
import unnamed.ClickDispatcher
import unnamed.DispatchingListener
import unnamed.ObserverAdapter
import unnamed.CallbackDispatcher2
import unnamed.ReminderDetailsClickListener
import unnamed.ReminderEmojiListener
import unnamed.RemindersViewModel

/**
 * Fragment de edición/creación de recordatorios.
 * - Color para días seleccionados
 * - Horas en formato de 24 horas
 */
class EditReminderDetailsFragment : Fragment() {


    /**
     * Sent to the view model in onCreate, so a different type must be set before the fragment is
     * created to have any effect.
     */
    @JvmField var reminderType: String = Reminder.TYPE_ALERT
    /**
     * Assigned only in onCreateView; any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentEditReminderDetailsBinding

    /**
     * Lateinit, so a read before anything assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var currentReminder: Reminder
    /**
     * Null until onViewCreated creates it with the fragment's context.
     */
    @JvmField var progressDialog: ProgressDialog? = null
    var isLoading = false
    /** True while the emoji picker is shown in place of the form. */
    var isExpanded = false

    /**
     * Seeded in onCreate: date and startTime to now, and endTime one clock hour later.
     */
    lateinit var startTime: Date
    lateinit var endTime: Date
    lateinit var date: Date

    /**
     * Scoped to the host activity, so fragments of the same activity share this instance and its
     * state.
     */
    val viewModel: RemindersViewModel by activityViewModels()

    /**
     * Builds a new array on every read, ordered Monday to Sunday, straight from binding.
     */
    val dayButtons
        get() = arrayOf(
            binding.buttonMonday,
            binding.buttonTuesday,
            binding.buttonWednesday,
            binding.buttonThursday,
            binding.buttonFriday,
            binding.buttonSaturday,
            binding.buttonSunday
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.updateReminderType(reminderType)
        date = Calendar.getInstance().time
        startTime = Calendar.getInstance().time
        // Only HOUR_OF_DAY moves, by one hour modulo 24, and the date stays the same. At 23:40 the
        // end time becomes 00:40 of the same day, which is earlier than startTime.
        endTime = Calendar.getInstance().also { cal ->
            cal.set(Calendar.HOUR_OF_DAY, (cal.get(Calendar.HOUR_OF_DAY) + 1) % 24)
        }.time
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_edit_reminder_details, container, false)
        // Id de la vista que falta si el layout está incompleto
        var missingId = R.id.app_bar_guide
        // Every return@run falls through to the throw below. A complete layout returns from
        // onCreateView inside this block.
        run {
            // Some views are only checked for presence and are not kept. Only the views held in
            // locals are passed to the binding constructor.
            if (ViewBindings.findChildViewById<Guideline>(view, R.id.app_bar_guide) == null) return@run
            // Each id is recorded before its lookup, so when a lookup returns null, missingId
            // names that view in the exception.
            missingId = R.id.button_accept
            val buttonAccept = ViewBindings.findChildViewById<MaterialButton>(view, R.id.button_accept) ?: return@run
            missingId = R.id.button_delete
            val buttonDelete = ViewBindings.findChildViewById<MaterialButton>(view, R.id.button_delete) ?: return@run
            missingId = R.id.button_friday
            val buttonFriday = ViewBindings.findChildViewById<MaterialButton>(view, R.id.button_friday) ?: return@run
            missingId = R.id.button_monday
            val buttonMonday = ViewBindings.findChildViewById<MaterialButton>(view, R.id.button_monday) ?: return@run
            missingId = R.id.button_saturday
            val buttonSaturday = ViewBindings.findChildViewById<MaterialButton>(view, R.id.button_saturday) ?: return@run
            missingId = R.id.button_sunday
            val buttonSunday = ViewBindings.findChildViewById<MaterialButton>(view, R.id.button_sunday) ?: return@run
            missingId = R.id.button_thursday
            val buttonThursday = ViewBindings.findChildViewById<MaterialButton>(view, R.id.button_thursday) ?: return@run
            missingId = R.id.button_tuesday
            val buttonTuesday = ViewBindings.findChildViewById<MaterialButton>(view, R.id.button_tuesday) ?: return@run
            missingId = R.id.button_wednesday
            val buttonWednesday = ViewBindings.findChildViewById<MaterialButton>(view, R.id.button_wednesday) ?: return@run
            missingId = R.id.choose_type
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.choose_type) == null) return@run
            missingId = R.id.collapsing_toolbar
            val collapsingToolbar =
                ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, R.id.collapsing_toolbar) ?: return@run
            missingId = R.id.content_app_bar
            val contentAppBar = ViewBindings.findChildViewById<AppBarLayout>(view, R.id.content_app_bar) ?: return@run
            missingId = R.id.data_label
            if (ViewBindings.findChildViewById<TextView>(view, R.id.data_label) == null) return@run
            missingId = R.id.data_type_layout
            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.data_type_layout) == null) return@run
            missingId = R.id.emoji_picker
            val emojiPicker = ViewBindings.findChildViewById<EmojiPickerView>(view, R.id.emoji_picker) ?: return@run
            missingId = R.id.horizontal_scrollview
            if (ViewBindings.findChildViewById<HorizontalScrollView>(view, R.id.horizontal_scrollview) == null) return@run
            missingId = R.id.new_emoji_button
            val newEmojiButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.new_emoji_button) ?: return@run
            missingId = R.id.reminder
            val reminder = ViewBindings.findChildViewById<Chip>(view, R.id.reminder) ?: return@run
            missingId = R.id.reminder_content
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.reminder_content) == null) return@run
            missingId = R.id.reminder_edit_time_button
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.reminder_edit_time_button) == null) return@run
            missingId = R.id.reminder_emoji
            val reminderEmoji = ViewBindings.findChildViewById<TextView>(view, R.id.reminder_emoji) ?: return@run
            missingId = R.id.reminder_time
            val reminderTime = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.reminder_time) ?: return@run
            missingId = R.id.reminder_time_text
            val reminderTimeText = ViewBindings.findChildViewById<TextView>(view, R.id.reminder_time_text) ?: return@run
            missingId = R.id.settings_name
            if (ViewBindings.findChildViewById<TextView>(view, R.id.settings_name) == null) return@run
            missingId = R.id.task
            val task = ViewBindings.findChildViewById<Chip>(view, R.id.task) ?: return@run
            missingId = R.id.til_reminder
            if (ViewBindings.findChildViewById<TextInputLayout>(view, R.id.til_reminder) == null) return@run
            missingId = R.id.time_limit_icon
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.time_limit_icon) == null) return@run
            missingId = R.id.title_reminder
            val titleReminder = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.title_reminder) ?: return@run
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar) ?: return@run
            missingId = R.id.view_flipper_reminder
            val viewFlipper = ViewBindings.findChildViewById<ViewFlipper>(view, R.id.view_flipper_reminder) ?: return@run
            // The cast requires the layout root to be a CoordinatorLayout; any other root type
            // throws ClassCastException.
            val root = view as CoordinatorLayout
            // Arguments are positional, so their order must match the
            // FragmentEditReminderDetailsBinding constructor.
            binding = FragmentEditReminderDetailsBinding(
                root,
                buttonAccept, buttonDelete, buttonFriday, buttonMonday,
                buttonSaturday, buttonSunday, buttonThursday, buttonTuesday,
                buttonWednesday, collapsingToolbar, contentAppBar, emojiPicker,
                newEmojiButton, reminder, reminderEmoji, reminderTime, reminderTimeText,
                task, titleReminder, toolbar, viewFlipper
            )
            return root
        }
        // Reached only after a null lookup. The message carries the full resource name of the
        // first view that was not found.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d(null as String?)

        // Manejo de márgenes del sistema
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, DispatchingListener(this, 1))

        // Every setup step reads binding, so all of them must run after onCreateView. The progress
        // dialog is created before observeIsLoading registers its observer.
        setupToolbar()
        setupDayButtons()
        setupButtons()
        setupEmojiPicker()
        setupTypeChipListeners()
        setupReminderTimePicker()

        progressDialog = ProgressDialog(requireContext())
        observeIsLoading()
        // The root receives clicks only where no child view consumes the touch.
        binding.root.setOnClickListener(ReminderDetailsClickListener(this, 0))

    }

    /**
     * Reads the date in the device's default time zone and returns hour 0 to 23 and minute 0 to
     * 59. For example, 14:05 gives Pair(14, 5).
     */
    fun toHourMinute(date: Date): Pair<Int, Int> {
        val calendar = Calendar.getInstance().apply { time = date }
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        return Pair(hour, minute)
    }

    /**
     * Zero-pads each picker value to two digits, so start 9:5 and end 17:30 are shown as "09:05 -
     * 17:30".
     */
    fun updateTimeRange(timeBinding: DialogTimeRangeBinding) {
        val startTime = String.format(
            "%02d:%02d",
            timeBinding.startHourPicker.value,
            timeBinding.startMinutePicker.value
        )

        val endTime = String.format(
            "%02d:%02d",
            timeBinding.endHourPicker.value,
            timeBinding.endMinutePicker.value
        )

        timeBinding.rangeText.text = "$startTime - $endTime"
    }

    /**
     * Uses the same two-digit format for a single time: hour 7 and minute 0 become "07:00".
     */
    fun updateTimeText(timeBinding: DialogSelectTimeBinding) {

        val hour = timeBinding.hoursPicker.value
        val minute = timeBinding.minutesPicker.value
        timeBinding.textTimePreview.text = String.format("%02d:%02d", hour, minute)

    }

    /** Fija la barra expandida sin scroll, o deja que colapse al hacer scroll */
    fun setAppBarLocked(appBarLayout: AppBarLayout, locked: Boolean) {
        // The cast holds only while the collapsing toolbar is a direct child of an AppBarLayout.
        val params = binding.collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
        if (locked) {
            // Clearing all scroll flags stops the bar from scrolling, and setExpanded(true, false)
            // snaps it open without animation.
            params.scrollFlags = 0
            appBarLayout.setExpanded(true, false)
        } else {
            // SCROLL lets the bar scroll off with the content, and EXIT_UNTIL_COLLAPSED stops it
            // at its collapsed height.
            params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        }
        // Reassigning the params requests a new layout, which makes the changed flags take effect.
        binding.collapsingToolbar.layoutParams = params
    }

    /**
     * Casts the host to AppCompatActivity, so any other host throws ClassCastException. Each new
     * view replaces the activity's action bar with this toolbar.
     */
    private fun setupToolbar() {
        (requireActivity() as AppCompatActivity).setSupportActionBar(binding.toolbar)

        (requireActivity() as AppCompatActivity).supportActionBar?.apply {
            setTitle(getString(R.string.reminder_app_bar_title))
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            show()
        }

        // The navigation icon gets its own listener, built with this fragment and code 1.
        binding.toolbar.setNavigationOnClickListener(ReminderDetailsClickListener(this, 1))
    }

    private fun setupDayButtons() {

        // All seven buttons start unchecked with the neutral tint. The checked-change listener
        // keeps the tint in step with every later toggle, whether it comes from a click or from
        // code.
        dayButtons.forEach { button ->
            button.isChecked = false
            updateDayButtonTint(button)
            button.addOnCheckedChangeListener { _, _ ->
                updateDayButtonTint(button)
            }
        }

        // A second pass gives each button a click listener built with code 11, this fragment and
        // that same button.
        dayButtons.forEach { button ->
            button.setOnClickListener(ClickDispatcher(11, this, button))
        }
    }

    /**
     * Chooses button_positive when checked and button_neutral otherwise. It replaces the whole
     * tint list, so every button state shows that one colour.
     */
    fun updateDayButtonTint(button: MaterialButton) {
        val colorRes =
            if (button.isChecked) R.color.button_positive
            else R.color.button_neutral
        val color = requireContext().getColor(colorRes)
        button.backgroundTintList = ColorStateList.valueOf(color)
    }

    private fun setupButtons() {

        // Only the accept button gets a listener here, built with code 4.
        binding.buttonAccept.setOnClickListener(ReminderDetailsClickListener(this, 4))
    }

    private fun setupEmojiPicker() {
        // Nested scrolling is turned off so that scrolling inside the picker does not drive the
        // collapsing app bar in the CoordinatorLayout.
        binding.emojiPicker.isNestedScrollingEnabled = false
        // This listener receives the binding as well as the fragment.
        binding.emojiPicker.setOnEmojiPickedListener(ReminderEmojiListener(binding, this, 0))
        binding.newEmojiButton.setOnClickListener(ClickDispatcher(12, this, binding))
    }

    private fun setupTypeChipListeners() {
        // The two chips get separate listeners, with codes 5 and 6, so each type choice can be
        // told apart.
        binding.reminder.setOnClickListener(ReminderDetailsClickListener(this, 5))
        binding.task.setOnClickListener(ReminderDetailsClickListener(this, 6))
    }

    private fun setupReminderTimePicker(){
        binding.reminderTime.setOnClickListener(ReminderDetailsClickListener(this, 2))
    }




    /** Resalta visualmente el chip seleccionado */
    fun highlightReminderChip() {
        // Mirror of highlightTaskChip: the selected chip takes colorPrimary with white text, and
        // the other chip takes colorGrey with the card-data text colour.
        binding.reminder.setChipBackgroundColorResource(R.color.colorPrimary)
        binding.task.setChipBackgroundColorResource(R.color.colorGrey)
        binding.reminder.setTextColor(requireContext().getColor(R.color.white))
        binding.task.setTextColor(requireContext().getColor(R.color.video_call_history_time_card_data))
    }

    /** Aplica el color principal de la app a un chip */
    fun highlightTaskChip() {
        // The same four calls as highlightReminderChip, with the two chips' roles swapped.
        binding.reminder.setChipBackgroundColorResource(R.color.colorGrey)
        binding.task.setChipBackgroundColorResource(R.color.colorPrimary)
        binding.reminder.setTextColor(requireContext().getColor(R.color.video_call_history_time_card_data))
        binding.task.setTextColor(requireContext().getColor(R.color.white))
    }

    /** Escucha los cambios en el estado de carga */
    private fun observeIsLoading() {
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed. A
        // recreated view therefore does not stack a second observer.
        viewModel.detailState.observe(viewLifecycleOwner, ObserverAdapter(CallbackDispatcher2(this, 15), 7))
    }

    /**
     * Actualiza el texto del rango de tiempo.
     */
    fun setTimeRangeLabel(start: String, end: String) {
        // The span covers exactly the appended text, from the length before the append to the
        // length after it. SpannedString then freezes the result. The inner start shadows the
        // parameter only inside apply; the expandTemplate call below uses the parameter.
        val label = SpannedString(SpannableStringBuilder().apply {
            val bold = StyleSpan(Typeface.BOLD)
            val start = length
            append(getString(R.string.range_label))
            setSpan(bold, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        })
        // expandTemplate replaces ^1, ^2 and ^3 in time_range_format with the label, start and
        // end, and keeps the label's bold span.
        val formatted = TextUtils.expandTemplate(getText(R.string.time_range_format), label, start, end)
        // Both label setters write to reminderTimeText, so the later call wins.
        binding.reminderTimeText.text = formatted
    }

    /**
     * Alternativa para mostrar una sola hora.
     * */
    fun setTimeLabel(start: String) {
        val label = SpannedString(SpannableStringBuilder().apply {
            val bold = StyleSpan(Typeface.BOLD)
            val start = length
            append(getString(R.string.time_label))
            setSpan(bold, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        })
        // In time_single_format, ^1 becomes the bold time_label and ^2 becomes the given time.
        val formatted = TextUtils.expandTemplate(getText(R.string.time_single_format), label, start)
        binding.reminderTimeText.text = formatted
    }

}
