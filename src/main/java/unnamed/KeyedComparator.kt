package unnamed

/**
 * Comparators of the lists the kind names. Kind 12: step records, newest day first.
 */
class KeyedComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        12 -> compareValues((b as StepRecord).date, (a as StepRecord).date)
        else -> throw IllegalArgumentException("KeyedComparator: no comparison of kind $kind")
    }
}
