package unnamed

import com.parse.ParseException
import com.parse.ParseQuery
import com.parse.coroutines.first
import com.obvivel.momo.lingo.model.LingoGameSettings
import com.obvivel.momo.lingo.model.LingoSettings
import com.obvivel.momo.models.Wearer
import java.util.concurrent.CancellationException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

private suspend fun LingoProgressRepository.fetchGameSettings(wearer: Wearer?): LingoGameSettings? {
    return try {
        with(ParseQuery.getQuery(LingoGameSettings::class.java)) {
            whereEqualTo("wearer", wearer)
            orderByDescending("updatedAt")
        }.first()
    } catch (e: ParseException) {
        // No settings for this wearer is a normal case and yields null. Any other Parse error is
        // reported and rethrown.
        if (e.code == ParseException.OBJECT_NOT_FOUND) {
            null
        } else {
            FirebaseCrashlytics.getInstance().apply {
                log("LingoProgressRepository: fetchGameSettings failed")
                recordException(e)
            }
            throw e
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Timber.e(e, "LingoProgressRepository: fetchGameSettings failed")
        throw e
    }
}

private suspend fun LingoProgressRepository.fetchLanguage(wearer: Wearer?): String {
    return try {
        with(ParseQuery.getQuery(LingoSettings::class.java)) {
            whereEqualTo("wearer", wearer)
        }.first().language ?: "en"
    } catch (e: ParseException) {
        if (e.code == ParseException.OBJECT_NOT_FOUND) {
            "en"
        } else {
            Timber.e(e, "LingoProgressRepository: fetchLanguage failed")
            throw e
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Timber.e(e, "LingoProgressRepository: fetchLanguage failed")
        throw e
    }
}

/**
 * The lingo progress of a wearer: the levels of the language it plays (LingoSettings.language, "en"
 * when unset) with the words of each that it has mastered and is learning, and the words it played
 * as records. The game's stats (LingoGameSettings.gameStats) hold under "words" each word played,
 * with "mastered" and the time it was last played ("date", in milliseconds), and under "levels",
 * by unitLevel, whether the level is "completed", in "review" and its "challenge" passed.
 */
class LingoProgressRepository {

    suspend fun load(objectId: String): PlanData {
        val wearer = ParseQuery.getQuery(Wearer::class.java).whereEqualTo("objectId", objectId).first()
        val stats = fetchGameSettings(wearer)?.getGameStats()
        val words = stats?.optJSONObject("words")
        val levelStats = stats?.optJSONObject("levels")
        val entries = RemoteFetchLambda.fetchLevels(fetchLanguage(wearer)).map { level ->
            val played = level.words.filter { words?.has(it) == true }
            val mastered = played.filter { words!!.optJSONObject(it)?.optBoolean("mastered") == true }
            val state = levelStats?.optJSONObject(level.unitLevel.toString())
            PlanEntry(
                level.objectId, level.name ?: level.unitLevel.toString(), level.words.size, mastered, played - mastered.toSet(),
                state?.optBoolean("completed") == true, state?.optBoolean("review") == true, state?.optBoolean("challenge") == true,
            )
        }
        @Suppress("UNCHECKED_CAST")
        val played = (words?.keys() as Iterator<String>?)?.asSequence()?.toList().orEmpty()
        val records = played.mapIndexedNotNull { position, word ->
            val stat = words!!.optJSONObject(word) ?: return@mapIndexedNotNull null
            if (!stat.has("date")) return@mapIndexedNotNull null
            val state = if (stat.optBoolean("mastered")) "mastered" else "learning"
            EntryRecord(word, word, state, position, false, java.util.Date(stat.optLong("date")))
        }.sortedByDescending { it.date }
        return PlanData(entries, records)
    }
}
