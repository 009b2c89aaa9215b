/*
 * Looks up a pending NPS survey off the main thread and, when one exists, shows it as an NPSDialog
 * on the activity's fragment manager. searchNPS runs NPSScheduler.find on Dispatchers.IO, logs any
 * failure, and only on success hands the result to showNPS. showNPS then stores lastExecutionTime
 * in preferences whether or not a survey was found.
 */
package unnamed

import android.content.SharedPreferences
import android.os.Bundle
import androidx.core.content.edit
import com.parse.ParseUser
import com.obvivel.momo.main.MainActivity
import com.obvivel.momo.models.NPSScheduler
import com.obvivel.momo.nps.NPSDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class NpsCheckCoroutine {

    /**
     * Searches for a pending NPS, shows the survey dialog when one is found and stores the execution time.
     */
    suspend fun MainActivity.searchNPS(prefs: SharedPreferences, lastExecutionTime: Long) {
        val result = kotlin.runCatching {
            withContext(Dispatchers.IO) {
                NPSScheduler.find()
            }
        }
        // A failed lookup is only logged; it never reaches showNPS, so the stored execution time
        // is left as it was.
        result.exceptionOrNull()?.let { Timber.e(it, "Error on searching for NPS") }
        result.onSuccess { npsScheduler ->
            showNPS(npsScheduler, prefs, lastExecutionTime)
        }
    }

    private suspend fun MainActivity.showNPS(npsScheduler: NPSScheduler?, prefs: SharedPreferences, lastExecutionTime: Long) {
        npsScheduler?.let { nps ->
            // Fails when the lateinit controller was never set up.
            statusHelper
            val fragmentManager = supportFragmentManager
            Timber.i("NPSController: showNPS called with NPSScheduler id=${nps.objectId}")
            try {
                val args = Bundle().apply {
                    putParcelable("nps_scheduler", nps)
                }
                val npsDialog = NPSDialog().apply {
                    arguments = args
                }
                Timber.i("NPSController: NPSDialog instance created")
                npsDialog.show(fragmentManager, "NPSDialog")
                Timber.i("NPSController: NPSDialog shown with tag NPSDialog")
            } catch (e: Exception) {
                Timber.e(e, "NPSController: Error showing NPSDialog")
            }
        }
        // This runs outside the null check and after the try, so a lookup that found nothing, or a
        // dialog that failed to show, still records the time.
        prefs.edit { putLong("lastExecutionTime", lastExecutionTime) }
    }
}
