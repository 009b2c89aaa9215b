/*
 * Loads a wearer's daily step counts from the Parse backend and returns them as StepRecord lists
 * sorted with KeyedComparator(12). fetchDailySteps picks the data source from the wearer's model.
 * For Space3 and Space4 it builds "yyyy-MM-dd" keys for the last limit days, fetches matching
 * PedometerSteps rows through queryPedometerSteps, and lets mergeSteps collapse them and turn the
 * keys back into dates in the same zone. Other models fetch Pedometer rows newer than startDate
 * through queryPedometers. Both query methods log a Crashlytics breadcrumb before querying, and
 * they log and rethrow any failure.
 */
package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.parse.ParseQuery
import com.parse.coroutines.suspendFind
import com.obvivel.momo.models.Space3
import com.obvivel.momo.models.Space4
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.steps.model.remote.Pedometer
import com.obvivel.momo.steps.model.remote.PedometerSteps

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.TimeZone

import timber.log.Timber

class PedometerRepository(@JvmField val kind: Int) {


    suspend fun fetchDailySteps(wearer: Wearer, startDate: Date, limit: Int, stepsSource: String?): List<StepRecord> {
        wearer.modelName()
        Timber.d(null as String?)
        return if (wearer.model == Space3 || wearer.model == Space4) {
            // 使用 PedometerSteps 表
            Timber.d(null as String?)

            // Keys are formatted in the time zone derived from stepsSource, so each "yyyy-MM-dd"
            // key follows that zone's day boundaries (the phone's when it is null). Locale.ROOT keeps
            // the digits ASCII whatever the user's locale is.
            val timeZone = stepsSource?.let { TimeZone.getTimeZone(TimeZones.resolveId(it)) } ?: TimeZone.getDefault()
            val calendar = Calendar.getInstance(timeZone)
            val dayFmt = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).apply { this.timeZone = timeZone }

            // Counts back from today, so a limit of 3 gives offsets 0, -1 and -2, which are today,
            // yesterday and the day before.
            val daysRange = 0 downTo -(limit - 1)
            val dateKeys = ArrayList<String>(10).also { keys ->
                for (day in daysRange) {
                    // Each offset is applied to a fresh clone, so every key is measured from now
                    // and the offsets do not add up across iterations.
                    val cal = calendar.clone() as Calendar
                    cal.add(Calendar.DAY_OF_YEAR, day)
                    keys.add(dayFmt.format(cal.time))
                }
            }

            val pedometerStepsList = queryPedometerSteps(wearer, dateKeys)
            // The same time zone is passed on so that parsing a key gives that zone's midnight,
            // matching how the key was formatted.
            mergeSteps(pedometerStepsList, timeZone)
        } else {
            // 使用 Pedometer 表（传统设备）
            wearer.modelInt
            Timber.d(null as String?)
            val pedometers = queryPedometers(wearer, startDate, limit)
            // A row with no date falls back to its createdAt, and requireNonNull throws if both
            // are null.
            pedometers.map {
                StepRecord(
                    Objects.requireNonNull<Date>(it.date ?: it.createdAt),
                    it.finalSteps,
                    StepRecordSource.LEGACY_PEDOMETER
                )
            }.sortedWith(KeyedComparator(12))
        }
    }

    private fun mergeSteps(pedometerStepsList: List<PedometerSteps>, timeZone: TimeZone): List<StepRecord> {
        // Keeps the entry with the most steps for each date key
        val merged = pedometerStepsList
            .groupBy { it.dateKey }
            .mapValues { (_, list) -> list.maxByOrNull { it.steps } }
            .values
            .filterNotNull()

        merged.size
        pedometerStepsList.size
        Timber.d(null as String?)
        // This formatter is built per call because SimpleDateFormat keeps mutable state.
        val dayFmt = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).apply { this.timeZone = timeZone }

        return merged.map {
            val date = try {
                // If a key cannot be parsed, the exception is caught and the row's date, then
                // createdAt, is used instead.
                it.dateKey?.let { key -> dayFmt.parse(key) } ?: it.date ?: it.createdAt
            } catch (_: Exception) {
                it.date ?: it.createdAt
            }
            StepRecord(
                Objects.requireNonNull<Date>(date),
                it.steps,
                StepRecordSource.NEWER_PEDOMETER_STEPS
            )
        }.sortedWith(KeyedComparator(12))
    }

    suspend fun queryPedometers(wearer: Wearer, startDate: Date, limit: Int): List<Pedometer> {
        wearer.objectId
        startDate.time
        Timber.d(null as String?)
        FirebaseCrashlytics.getInstance().log("Querying Pedometer data for wearer " + wearer.objectId + " from " + startDate.time)
        return try {
            // The query matches the wearer pointer and dates strictly after startDate, newest
            // first, capped at limit rows.
            val query = ParseQuery.getQuery(Pedometer::class.java)
                .whereEqualTo("wearer", wearer)
                .whereGreaterThan("date", startDate)
                .addDescendingOrder("date")
                .setLimit(limit)

            // suspendFind suspends the coroutine until the query finishes and throws if it fails.
            val steps = query.suspendFind()

            steps.size
            Timber.d(null as String?)
            for (s in steps) {
                val date = s.date
                val updated = s.updatedAt
                val stepCount = s.steps
                val finalSteps = s.finalSteps
                val stepZero = s.stepZero
                Objects.toString(date)
                Objects.toString(updated)
                Timber.d(null as String?)
            }
            steps
        } catch (e: Exception) {
            e.message
            Timber.e(null as String?)
            Timber.e(
                e,
                "Failed to fetch Pedometer data for wearer ".plus(wearer.objectId)
            )
            // The exception is rethrown after logging, so fetchDailySteps fails too rather than
            // returning an empty list.
            throw e
        }
    }

    suspend fun queryPedometerSteps(wearer: Wearer, dateKeys: ArrayList<String>): List<PedometerSteps> {
        wearer.objectId
        Objects.toString(dateKeys)
        Timber.d(null as String?)
        FirebaseCrashlytics.getInstance().log("Querying PedometerSteps data for wearer ${wearer.objectId}, dateKeys=$dateKeys")
        return try {
            // More than one row can share a dateKey, and mergeSteps keeps only one of them.
            val query = ParseQuery.getQuery(PedometerSteps::class.java)
                .whereEqualTo("wearer", wearer)
                .whereContainedIn("dateKey", dateKeys)

            val stepsList = query.suspendFind()

            stepsList.size
            Timber.d(null as String?)
            for (item in stepsList) {
                val dateKey = item.dateKey
                val stepCount = item.steps
                Objects.toString(item.updatedAt)
                Timber.d(null as String?)
            }
            stepsList
        } catch (e: Exception) {
            e.message
            Timber.e(null as String?)
            Timber.e(
                e,
                "Failed to fetch PedometerSteps data for wearer ".plus(wearer.objectId)
            )
            // Rethrowing after logging lets the caller of fetchDailySteps decide how to handle the
            // failure.
            throw e
        }
    }
}
