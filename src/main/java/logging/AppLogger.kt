package logging

import timber.log.Timber

/** The link-SIM screen's log: debug lines and caught errors, through Timber. */
object AppLogger {
    @JvmStatic
    fun d(message: String) = Timber.d(message)

    @JvmStatic
    fun e(error: Throwable) = Timber.e(error)
}
