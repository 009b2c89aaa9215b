/*
 * Loads the mobile network operators for the default locale's country, posts them to the
 * fragment's operators LiveData and then calls LoadingHooks.finish. invokeSuspend is a two-state
 * machine: label 0 checks the fragment's repository and starts the fetch, and label 1 takes the
 * fetched value from the resume Result. Any throwable from either stage is wrapped in a
 * Result.Failure, which skips the posting but still calls finish.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

// Variant 7 of SuspendTaskLambda2 (its invokeSuspend body; the create()/invoke() lines stay),
// written for another version of the link-watch other-companies screen: an OtherCompaniesFragment
// with a mobileNetworkOperatorRepository and an operators LiveData, filled from
// MobileNetworkOperators.fetchForCountry and closed by LoadingHooks. The current OtherCompaniesFragment
// loads its operators itself (Dispatcher.getMobileNetworkOperators); MobileNetworkOperators and
// LoadingHooks are missing and nothing creates this variant; left out of the build, see README
import com.obvivel.momo.linkwatch.ui.fragments.OtherCompaniesFragment
import java.util.Locale
import kotlin.jvm.internal.Intrinsics
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * param must be the fragment; label 0 means the first run and 1 a resume.
 */
class SuspendTaskLambda2LinkWatchOtherVersionCases(var target: Any?, var label: Int, val param: Any?) {
    fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val outcome = Unit
        // The subject is the constant 7, so this branch is always taken.
        when (7) {
            7 -> {
                val fragment = param as OtherCompaniesFragment
                val state = this.label
                var error: Throwable? = null
                var loaded: Any? = null
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        result.getOrThrow()
                        loaded = result.getOrNull()
                    } catch (e: Throwable) {
                        error = e
                    }
                } else {
                    result.getOrThrow()
                    // The country code of the default Locale, for example "US" under en_US.
                    val country = Locale.getDefault().country
                    try {
                        // A repository that is still null ends in an uninitialised-property
                        // exception, which the catch below records as the failure.
                        if (fragment.mobileNetworkOperatorRepository == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mobileNetworkOperatorRepository")
                            throw NullPointerException()
                        }
                        this.target = null
                        this.label = 1
                        loaded = MobileNetworkOperators.fetchForCountry(country)
                        if (loaded === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        error = e
                    }
                }
                // Ends as either the loaded list, which may be null, or a Result.Failure wrapping
                // the first error.
                var fetchResult: Any? = null
                if (error == null) {
                    try {
                        fetchResult = loaded as List<*>?
                    } catch (e: Throwable) {
                        error = e
                    }
                }
                if (error != null) {
                    fetchResult = Result.Failure(error)
                }
                // Exactly one of the two finish calls runs: the first after posting on success,
                // the second on failure without posting.
                if (fetchResult !is Result.Failure) {
                    val operators = fetchResult as List<*>?
                    fragment.operators.postValue(operators)
                    LoadingHooks.finish()
                }
                if ((fetchResult as? Result.Failure)?.exception != null) {
                    LoadingHooks.finish()
                }
                return outcome
            }
        }
        return outcome
    }
}
