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
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Timber.w(null as String?)
        "en"
    }
}
