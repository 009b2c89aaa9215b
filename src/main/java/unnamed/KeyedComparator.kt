package unnamed

import com.obvivel.momo.reminders.model.Reminder

/**
 * Comparators of the lists the kind names. Kind 12: step records, newest day first; kind 20:
 * reminders, latest start time first.
 */
class KeyedComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        12 -> compareValues((b as StepRecord).date, (a as StepRecord).date)
        20 -> compareValues((b as Reminder).from, (a as Reminder).from)
        else -> throw IllegalArgumentException("KeyedComparator: no comparison of kind $kind")
    }
}
