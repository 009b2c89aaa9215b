/*
 * Edits one silence period in a bottom sheet. onViewCreated copies the period's start, end, days
 * and name, or defaults, into the public fields, builds seven day chips and wires cancel, start,
 * end and save to SilenceTimeClickListener codes 0 to 3. The pickers, chips and outside listeners
 * change those fields and then call showTimes or refreshDaySummary, and updateSaveState, so the
 * labels and the save button follow. silenceTime and showNames are read when the view is created,
 * so both must be set before the sheet is shown.
 */
package com.obvivel.momo.watchlock.ui

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.parse.ParseObject
import com.obvivel.momo.R
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale
import unnamed.ClickActionListener2
import unnamed.Dispatcher2
import unnamed.SilenceTimeAdapter
import unnamed.SilenceTimeClickListener

/**
 * Creates or edits one silence period (SilenceTime): start, end and, when the watch shows names
 * (isScheduled), a name and the week days (1 = Monday ... 7 = Sunday). Saving is done by
 * SilenceTimeClickListener through onSave.
 */
class EditSilenceTimeBottomSheet : BottomSheetDialogFragment() {
    /**
     * Null for a new period; every read of it below is null-safe, so all defaults apply in that
     * case.
     */
    @JvmField var silenceTime: ParseObject? = null
    @JvmField var isNew = true
    /**
     * Copied into isScheduled once the view exists; after that, isScheduled alone decides
     * visibility and the save rule.
     */
    @JvmField var showNames = false
    @JvmField var onSave: Dispatcher2? = null
    @JvmField var isScheduled = false
    @JvmField var startHour = 0
    @JvmField var startMinute = 0
    @JvmField var endHour = 0
    @JvmField var endMinute = 0
    /**
     * Day numbers run 1 to 7, Monday first. Being a set, it ignores duplicates, and the summary
     * re-sorts it, so insertion order does not matter.
     */
    @JvmField val selectedDays: MutableSet<Int> = linkedSetOf()
    /**
     * Public and lateinit, so it can be read only after onCreateView has run.
     */
    lateinit var inputName: EditText
    private lateinit var startText: TextView
    private lateinit var endText: TextView
    private lateinit var daysSummary: TextView
    private lateinit var saveButton: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_edit_silence_time, container, false)
        startText = view.findViewById(R.id.text_start_time)
        endText = view.findViewById(R.id.text_end_time)
        inputName = view.findViewById(R.id.input_silence_name)
        daysSummary = view.findViewById(R.id.text_days_summary)
        saveButton = view.findViewById(R.id.button_save_silence_time)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isScheduled = showNames
        // A new period starts now and lasts one hour; an edited one starts from its stored values.
        val now = Calendar.getInstance()
        // parseMinutes gives minutes after midnight. With no stored start, the current time is
        // used instead: 14:30 gives 870.
        val start = SilenceTimeAdapter.parseMinutes(silenceTime?.getString("startTime"))
            ?: (now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE))
        // The modulo wraps past midnight: a start of 23:30 (1410) gives an end of 1470 % 1440 =
        // 30, which is 00:30.
        val end = SilenceTimeAdapter.parseMinutes(silenceTime?.getString("endTime")) ?: ((start + 60) % (24 * 60))
        // Splits the minutes back into fields: 870 gives hour 14, minute 30.
        startHour = start / 60
        startMinute = start % 60
        endHour = end / 60
        endMinute = end % 60
        // A missing or empty daysOfWeek means every day, as in the list.
        val days = silenceTime?.getList<Number>("daysOfWeek")?.map { it.toInt() }
        selectedDays.addAll(if (days.isNullOrEmpty()) (1..7).toList() else days)
        inputName.setText(silenceTime?.getString("name"))

        val daysLayout = view.findViewById<LinearLayout>(R.id.layout_days)
        // The name field, the days row and the summary share one visibility, hidden when the
        // period is not scheduled.
        inputName.visibility = if (isScheduled) View.VISIBLE else View.GONE
        daysLayout.visibility = inputName.visibility
        daysSummary.visibility = inputName.visibility
        val shortNames = DateFormatSymbols.getInstance(Locale.getDefault()).shortWeekdays
        // 36 dp per chip, converted to pixels: at density 3 that is 108 px square.
        val size = (36 * resources.displayMetrics.density).toInt()
        // Chips are added Monday to Sunday. Day 1 reads shortNames[2], day 7 reads shortNames[1],
        // and only the first letter is kept, upper-cased.
        for (day in 1..7) {
            val chip = TextView(requireContext())
            chip.layoutParams = LinearLayout.LayoutParams(size, size)
            chip.gravity = android.view.Gravity.CENTER
            // Weekday arrays start on Sunday at index 1.
            chip.text = shortNames[if (day == 7) 1 else day + 1].take(1).uppercase(Locale.getDefault())
            // The starting look comes from selectedDays as filled above, so a period stored
            // without days starts with all seven chips selected.
            val selected = day in selectedDays
            chip.setBackgroundResource(if (selected) R.drawable.bg_day_toggle_selected else R.drawable.bg_day_toggle_unselected)
            chip.setTextColor(if (selected) -1 else requireContext().getColor(R.color.colorPrimary))
            chip.setOnClickListener(ClickActionListener2(this, day, chip, 0))
            daysLayout.addView(chip)
        }

        view.findViewById<Button>(R.id.button_cancel_silence_time).setOnClickListener(SilenceTimeClickListener(this, 0))
        startText.setOnClickListener(SilenceTimeClickListener(this, 1))
        endText.setOnClickListener(SilenceTimeClickListener(this, 2))
        saveButton.setOnClickListener(SilenceTimeClickListener(this, 3))
        showTimes()
        refreshDaySummary()
        updateSaveState()
    }

    /** Opens a 24-hour time picker for the start (true) or the end (false). */
    fun pickTime(start: Boolean) {
        // The picker opens on the current start or end. Its callback stores the new time, then
        // refreshes the labels and the save state.
        TimePickerDialog(requireContext(), { _, hour, minute ->
            if (start) {
                startHour = hour
                startMinute = minute
            } else {
                endHour = hour
                endMinute = minute
            }
            showTimes()
            updateSaveState()
        }, if (start) startHour else endHour, if (start) startMinute else endMinute, true).show()
    }

    /** Names the selected days, Monday first, e.g. "Monday, Wednesday". */
    fun refreshDaySummary() {
        val names = DateFormatSymbols.getInstance(Locale.getDefault()).weekdays
        // Filters 1..7 instead of walking the set, so the names always come out Monday first; an
        // empty set leaves the summary blank.
        daysSummary.text = (1..7).filter { it in selectedDays }.joinToString(", ") { names[if (it == 7) 1 else it + 1] }
    }

    /** Saving needs a non-empty range and, for a scheduled period, at least one day. */
    fun updateSaveState() {
        // An equal start and end counts as empty, so 08:00 to 08:00 disables save, while 22:00 to
        // 06:00 is accepted. An unscheduled period ignores the days.
        saveButton.isEnabled = (startHour != endHour || startMinute != endMinute) && (!isScheduled || selectedDays.isNotEmpty())
    }

    private fun showTimes() {
        // Both labels are rewritten together, so a change to either end redraws both.
        startText.text = formatTime(startHour, startMinute)
        endText.text = formatTime(endHour, endMinute)
    }

    companion object {
        /** 24-hour "HH:mm", e.g. 7 and 5 give "07:05". */
        @JvmStatic
        fun formatTime(hour: Int, minute: Int): String = String.format(Locale.ROOT, "%02d:%02d", hour, minute)
    }
}
