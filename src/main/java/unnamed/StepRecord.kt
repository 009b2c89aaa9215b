package unnamed

import java.util.Date

/** The steps of one day, from either pedometer table. */
data class StepRecord(val date: Date, val steps: Int, val source: StepRecordSource)
