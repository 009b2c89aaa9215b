package unnamed

import java.util.Date

/** What the lingo progress screen shows of a child: its plan (the levels) and its records. */
class PlanData(
    @JvmField val entries: List<PlanEntry>,
    @JvmField val records: List<EntryRecord>,
)

/**
 * One level of the child's plan: the words it teaches, the ones mastered and the ones being
 * learnt, and whether the level is completed, in review and its challenge passed.
 */
data class PlanEntry(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val totalWords: Int,
    @JvmField val masteredWords: List<String>,
    @JvmField val learningWords: List<String>,
    @JvmField val completed: Boolean,
    @JvmField val review: Boolean,
    @JvmField val challenge: Boolean,
)

// The rows of the lingo progress list, in the order the screen builds them.

/** The legend of the level icons. */
object HeaderItem

/** The tab picker: plan (0) or records (1). */
data class ProgressItem(@JvmField val selectedTab: Int)

/** A level card, its words shown when expanded. */
data class PlanRowItem(@JvmField val entry: PlanEntry, @JvmField val expanded: Boolean)

/** The day of the records below it. */
data class DateHeaderItem(@JvmField val date: Date)

/** One record. */
data class EntryItem(@JvmField val record: EntryRecord)

object LoadingItem

object ErrorItem

object EmptyItem

/** The three states of a level card, with their icon and colour. */
enum class LevelIcon(@JvmField val iconRes: Int, @JvmField val colorRes: Int) {
    COMPLETED(com.obvivel.momo.R.drawable.ic_lingo_completed, com.obvivel.momo.R.color.colorAccent),
    REVIEW(com.obvivel.momo.R.drawable.ic_lingo_review, com.obvivel.momo.R.color.colorAccent),
    CHALLENGE(com.obvivel.momo.R.drawable.ic_lingo_challenge, com.obvivel.momo.R.color.colorAccent),
}
