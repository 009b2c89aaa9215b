/*
 * Runs two suspend Parse queries. getGroupById returns a ChatGroup with its avatar included, or
 * null on any failure other than cancellation. fetchLevels returns a language's levels sorted by
 * unitLevel and capped at 200, logging and rethrowing errors. Both catch CancellationException
 * first and rethrow it, because it is an Exception subclass and the general catch would otherwise
 * swallow or relog it.
 */
package unnamed

import com.parse.ParseQuery
import com.parse.coroutines.first
import com.parse.coroutines.suspendFind
import com.obvivel.momo.chat.data.remote.model.ChatGroup
import com.obvivel.momo.lingo.model.LingoAbcLevel
import java.util.concurrent.CancellationException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

object RemoteFetchLambda {

    suspend fun getGroupById(objectId: String): ChatGroup? {
        return try {
            val query = ParseQuery.getQuery(ChatGroup::class.java).apply {
                whereEqualTo("objectId", objectId)
                include("avatar")
            }
            query.first()
        } catch (ex: CancellationException) {
            throw ex
        } catch (error: Exception) {
            Timber.e(error, "GroupNetworkDataSource: Error in getGroupById")
            null
        }
    }

    suspend fun fetchLevels(language: String): List<LingoAbcLevel> = try {
        val query = ParseQuery.getQuery(LingoAbcLevel::class.java).apply {
            whereEqualTo("language", language)
            orderByAscending("unitLevel")
            setLimit(200)
        }

        val result = query.suspendFind()

        // A result of exactly 200 rows means more levels may exist; a Crashlytics note is
        // recorded, but the truncated list is still returned.
        if (result.count() >= 200) {
            val crashReporter = FirebaseCrashlytics.getInstance()
            val crashLog = "LingoProgressRepository: fetchLevels hit the 200-level cap for language=" +
                    "$language; some levels may be truncated"
            crashReporter.log(crashLog)
        }

        result
    } catch (ex: CancellationException) {
        throw ex
    } catch (e: Exception) {
        Timber.e(e, "LingoProgressRepository: fetchLevels failed")
        throw e
    }
}
