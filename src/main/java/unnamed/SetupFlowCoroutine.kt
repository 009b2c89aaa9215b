/*
 * Three suspend extension functions for settings, subscription and sign-up view models. Each runs
 * a repository or save call and reports the outcome through the view model's LiveData or flow
 * fields. The settings save posts a success or error state with the same wearer. The plan loader
 * splits the fetched plans by billing period. The sign-up sends Parse errors as a message and
 * always clears the registering flag.
 */
package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.parse.ParseException
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.sim.model.Sim
import com.obvivel.momologin.register.utils.ParcelableRegisterData
import timber.log.Timber

suspend fun ScopedWatchSettingsViewModel.saveDialPadMode(wearer: Wearer, isEnabled: Boolean) {
        // runCatching turns any throwable from beginUpdate or the save into onFailure, which
        // records it to Crashlytics and posts UPDATING_ERROR with the unchanged wearer reference.
        runCatching {
            beginUpdate()

            val settings = wearer.settings
            // The flag is written onto wearer.settings before WatchSettingsSaver.save is called,
            // so the save sends the new value.
            settings.dialpadEnabled = isEnabled
            WatchSettingsSaver.save(settings)
        }.onSuccess {
            // postValue lets this be posted from a background coroutine.
            wearerState.postValue(LoadResult(OperationState.UPDATING_SUCCESS, wearer, null))
        }.onFailure { e ->
            FirebaseCrashlytics.getInstance().log("Error saving dial pad mode")
            FirebaseCrashlytics.getInstance().recordException(e)
            wearerState.postValue(LoadResult(OperationState.UPDATING_ERROR, wearer, null))
        }

}

suspend fun SimSubscriptionViewModel.loadSubscriptionPlans(sim: Sim, isBasic: Boolean) {
        runCatching {
            val mnoProvider = sim.mnoProvider
            Timber.w("Using MNO provider: " + mnoProvider.name)
            FirebaseCrashlytics.getInstance().log("Using MNO provider: " + mnoProvider.name)
            val paymentProviderName = sim.paymentProvider.name
            Timber.w("Using payment provider: " + paymentProviderName)
            FirebaseCrashlytics.getInstance().log("Using payment provider: " + paymentProviderName)

            // The returned list becomes plansAll in onSuccess.
            userRepository.fetchPlans(mnoProvider, paymentProviderName, isBasic)
        }.onSuccess { plansAll ->
            Timber.w("Successfully loaded " + plansAll.size + " subscription plans")
            FirebaseCrashlytics.getInstance().log("Successfully loaded " + plansAll.size + " subscription plans")
            // Plans with any other billingPeriodType appear only in plansAll; for example, two
            // monthly, two yearly and one weekly plan give lists of 2, 2 and 5.
            val plansMonth = plansAll.filter { it.billingPeriodType == "month" }
            val plansYear = plansAll.filter { it.billingPeriodType == "year" }

            // The monthly and yearly subsets, then all plans (whose observer lists a subset), go to these three states.
            pendingSimResult.postValue(plansMonth)
            pendingPhone.postValue(plansYear)
            pendingSimInput.postValue(plansAll)
            Timber.w("Monthly plans: " + plansMonth.size + ", yearly plans: " + plansYear.size)
        }.onFailure { e ->
            Timber.e("Error getting subscription plans for SIM")
            FirebaseCrashlytics.getInstance().log("Error getting subscription plans for SIM")
            // No state is posted on failure, so observers keep their previous plan lists.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
}

suspend fun TermsViewModel.registerUser(data: ParcelableRegisterData, isTablet: Boolean) {
        try {
            // Any current session is logged out first, then the new user is signed up, its
            // installation is saved, and completeSignUp runs, in that order.
            accountUtils.logOut()
            val parseUser = data.toParseUser()
            accountUtils.signUpUser(parseUser)
            Timber.w("Signed up, saving installation for user.")
            accountUtils.saveInstallationForUser(parseUser)
            completeSignUp(parseUser, isTablet)
        } catch (e: ParseException) {
            Timber.e(e.message)
            results.emit(LoginErrorResult(accountUtils.accountErrorMessage(e)))
        } finally {
            // The finally block clears isRegistering on success, on a ParseException and on any
            // other exception.
            isRegistering.value = false
        }

}
