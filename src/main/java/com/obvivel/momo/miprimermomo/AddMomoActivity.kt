/*
 * Runs a step-by-step wizard for linking a watch to the signed-in Parse user, swapping one
 * fragment after another into R.id.container as the fragments call back through AddMomoNavigator.
 * Control starts in onCreate, goes through addWatchByImei, which asks the "addWatch" cloud
 * function and loads the matching Wearer, and then through steps that save phone, info and SOS
 * contacts onto that Wearer. The wearer field is the shared state: it stays null until the watch
 * is loaded, and replaceFragment sends the user back to MainActivity while it is null. Most steps
 * pass "h2o"/"space" flags to the next fragment, and the final step sends a first-watch email
 * through counted queries and cloud functions.
 */
package com.obvivel.momo.miprimermomo

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.parse.CountCallback
import com.parse.FunctionCallback
import com.parse.GetCallback
import com.parse.ParseCloud
import com.parse.ParseException
import com.parse.ParseInstallation
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import com.parse.SaveCallback
import com.obvivel.momo.R
import com.obvivel.momo.activity.MainActivity
import com.obvivel.momo.models.Contact
import com.obvivel.momo.models.H2OChile
import com.obvivel.momo.models.H2OChileAmPm
import com.obvivel.momo.models.H2OEurope
import com.obvivel.momo.models.H2OSpain
import com.obvivel.momo.models.Model
import com.obvivel.momo.models.Original
import com.obvivel.momo.models.Space1
import com.obvivel.momo.models.Wearer
import timber.log.Timber

class AddMomoActivity : AppCompatActivity(), AddMomoNavigator {

    /**
     * The only assignment is in addWatchByImei, after "addWatch" returns 1. Every later step reads
     * or saves this object.
     */
    private var wearer: Wearer? = null
    /**
     * Set in onCreate. showTimeZoneFragment reads its "timeZone", so it must not run before
     * onCreate, or Kotlin throws an UninitializedPropertyAccessException.
     */
    lateinit var installation: ParseInstallation

    /**
     * Used for the "wContacts" call. It ignores the function's result and only hands the exception
     * to Timber.
     */
    private class ErrorLoggingCallback : FunctionCallback<Any> {
        override fun done(o: Any?, e: ParseException?) {
            Timber.e(e)
        }
    }

    /**
     * Completion of "sendAddOriginalEmail". The result is ignored and only failures are logged.
     */
    private class OriginalEmailCallback : FunctionCallback<Any> {
        override fun done(o: Any?, e: ParseException?) {
            if (e != null) {
                Timber.e(e)
            }
        }
    }

    /**
     * Receives how many model-0 Wearers the current user is in charge of. The new watch is already
     * counted, so a count of 1 means it is the first of its family and the email goes out; a count
     * of 2 only logs.
     */
    private class OriginalWatchCountCallback(
        private val user: ParseUser,
        private val map: HashMap<String?, String?>
    ) : CountCallback {
        override fun done(count: Int, e: ParseException?) {
            if (e != null) {
                Timber.e(e)
            } else if (count <= 1) {
                // The map arrives empty from sendAddWatchEmail, so userId is the only parameter
                // the cloud function gets.
                map["userId"] = user.getObjectId()
                ParseCloud.callFunctionInBackground(
                    "sendAddOriginalEmail",
                    map,
                    OriginalEmailCallback()
                )
            } else {
                Timber.d("sendAddWatchEmail not sent because is not the first watch")
            }
        }
    }

    /**
     * Completion of "sendAddH2OEmail"; only failures are logged.
     */
    private class H2OEmailCallback : FunctionCallback<Any> {
        override fun done(o: Any?, e: ParseException?) {
            if (e != null) {
                Timber.e(e)
            }
        }
    }

    /**
     * Same first-watch rule as OriginalWatchCountCallback, but the count covers models 1 to 4 and
     * the email function is "sendAddH2OEmail". For example, an H2O watch added beside an earlier
     * one of model 2 gives count 2, and no email is sent.
     */
    private class H2OWatchCountCallback(
        private val user: ParseUser,
        private val map: HashMap<String?, String?>
    ) : CountCallback {
        override fun done(count: Int, e: ParseException?) {
            if (e != null) {
                Timber.e(e)
            } else if (count <= 1) {
                map["userId"] = user.getObjectId()
                ParseCloud.callFunctionInBackground(
                    "sendAddH2OEmail",
                    map,
                    H2OEmailCallback()
                )
            } else {
                Timber.d("sendAddWatchEmail not sent because is not the first watch")
            }
        }
    }

    /**
     * Completion of "sendAddSpaceEmail"; only failures are logged.
     */
    private class SpaceEmailCallback : FunctionCallback<Any> {
        override fun done(o: Any?, e: ParseException?) {
            if (e != null) {
                Timber.e(e)
            }
        }
    }

    /**
     * Same first-watch rule for model 5, ending in "sendAddSpaceEmail".
     */
    private class SpaceWatchCountCallback(
        private val user: ParseUser,
        private val map: HashMap<String?, String?>
    ) : CountCallback {
        override fun done(count: Int, e: ParseException?) {
            if (e != null) {
                Timber.e(e)
            } else if (count <= 1) {
                map["userId"] = user.getObjectId()
                ParseCloud.callFunctionInBackground(
                    "sendAddSpaceEmail",
                    map,
                    SpaceEmailCallback()
                )
            } else {
                Timber.d("sendAddWatchEmail not sent because is not the first watch")
            }
        }
    }

    /**
     * Picks a count query by the watch's model family and returns at once. Whether an email is
     * sent is decided later in the count callback, so the wizard never waits for it.
     */
    private fun sendAddWatchEmail(user: ParseUser, wearer: Wearer?) {
        Timber.d("sendAddWatchEmail is called")
        if (wearer == null) {
            Timber.e("sendAddWatchEmail can't work with null Momo")
            return
        }
        Timber.d("sendAddWatchEmail to user " + user.getObjectId())
        val map = HashMap<String?, String?>()
        // Original counts the "model" value 0, H2O counts 1 to 4 and Space counts 5. Any other
        // family sends nothing.
        when (wearer.getWatchModel().model) {
            Model.Original -> {
                ParseQuery.getQuery<ParseObject>("Wearer").whereEqualTo("model", 0)
                    .whereEqualTo("userInCharge", ParseUser.getCurrentUser())
                    .countInBackground(OriginalWatchCountCallback(user, map))
            }

            Model.H2O -> {
                ParseQuery.getQuery<ParseObject>("Wearer")
                    .whereContainedIn("model", mutableListOf<Int?>(1, 2, 3, 4))
                    .whereEqualTo("userInCharge", ParseUser.getCurrentUser())
                    .countInBackground(H2OWatchCountCallback(user, map))
            }

            Model.Space -> {
                ParseQuery.getQuery<ParseObject>("Wearer").whereEqualTo("model", 5)
                    .whereEqualTo("userInCharge", ParseUser.getCurrentUser())
                    .countInBackground(SpaceWatchCountCallback(user, map))
            }

            else -> {}
        }
    }

    /**
     * Adding to the back stack lets Back return to the previous wizard step. With no wearer
     * loaded, the step is refused and the activity is left through returnToMainActivity.
     */
    private fun replaceFragment(fragment: Fragment) {
        if (this.wearer != null) {
            val t = getSupportFragmentManager().beginTransaction()
            t.replace(R.id.container, fragment)
            t.addToBackStack(null)
            t.commit()
        } else {
            Toast.makeText(this, R.string.toast_error_saving_profile, Toast.LENGTH_LONG).show()
            returnToMainActivity()
        }
    }



    override fun showOriginalSetupFragment() {
        replaceFragment(OriginalSetupFragment())
    }

    /**
     * Each entry is written onto the wearer with put, so an existing key is overwritten. An empty
     * map still saves and moves on to the settings step.
     */
    override fun saveWearerInfo(info: Map<String, Any>) {
        if (wearer == null) {
            Toast.makeText(this, R.string.toast_error_no_momo_profile, Toast.LENGTH_LONG).show()
            returnToMainActivity()
        } else {
            for (entry in info.entries) {
                val key = entry.key
                val value = entry.value
                wearer!!.put(key, value)
            }
            val progressDialog = ProgressDialog(this)
            progressDialog.setMessage(getString(R.string.progress_saving_info))
            progressDialog.show()
            wearer!!.saveInBackground(object : SaveCallback {
                override fun done(e: ParseException?) {
                    // The dialog is closed before either branch, so a failed save leaves the user
                    // on the current step with only a toast.
                    progressDialog.dismiss()
                    if (e != null) {
                        Toast.makeText(
                            this@AddMomoActivity,
                            R.string.toast_error_saving_profile,
                            Toast.LENGTH_LONG
                        ).show()
                        Timber.e(e, "onInfoEntered:save")
                    } else {
                        val fragment: Fragment = WatchSettingsFragment()
                        val bdl = Bundle()
                        // Any of the four H2O models sets "h2o" and Space1 sets "space". Other
                        // models pass an empty bundle, which the fragment receives with neither
                        // flag. The same mapping is repeated in the other show methods.
                        if (wearer?.watchModel == H2OChile) {
                            bdl.putBoolean("h2o", true)
                        } else if (wearer?.watchModel== H2OChileAmPm){
                            bdl.putBoolean("h2o",true)
                        }else if (wearer?.watchModel== H2OEurope){
                            bdl.putBoolean("h2o",true)
                        }else if (wearer?.watchModel== H2OSpain){
                            bdl.putBoolean("h2o",true)
                        }
                        if (wearer?.watchModel== Space1){
                            bdl.putBoolean("space",true)
                        }
                        fragment.setArguments(bdl)
                        replaceFragment(fragment)
                    }
                }
            })
        }
    }



    /**
     * Model-family flags are needed only when the watch is not Original; Original goes straight to
     * its own setup step.
     */
    override fun showModelFragment() {
        // A null wearer also makes this true. It builds ModelFragment, and replaceFragment then
        // bounces the user to MainActivity.
        if (wearer?.getWatchModel() != Original) {
            val fragment: Fragment = ModelFragment()
            val bdl = Bundle()
            if (wearer?.watchModel == H2OChile) {
                bdl.putBoolean("h2o", true)
            } else if (wearer?.watchModel== H2OChileAmPm){
                bdl.putBoolean("h2o",true)
            }else if (wearer?.watchModel== H2OEurope){
                bdl.putBoolean("h2o",true)
            }else if (wearer?.watchModel== H2OSpain){
                bdl.putBoolean("h2o",true)
            }
            if (wearer?.watchModel== Space1){
                bdl.putBoolean("space",true)
            }
            fragment.setArguments(bdl)
            replaceFragment(fragment)
        } else {
            replaceFragment(OriginalSetupFragment())
        }
    }

    /**
     * The "Next" time-zone step is chosen for H2OSpain, H2OEurope, or a device time zone
     * containing "Europe", for example "Europe/Madrid". A missing time zone gives europe null, and
     * "== true" treats that as false.
     */
    override fun showTimeZoneFragment() {
        val timeZone = installation.getString("timeZone")
        val europe = timeZone?.contains("Europe")
        if (wearer?.watchModel== H2OSpain || wearer?.watchModel== H2OEurope || europe == true){
            replaceFragment(TimeZoneNextFragment())
        }else {
            val fragment: Fragment = TimeZoneFragment()
            val bdl = Bundle()
            // H2OEurope and H2OSpain already took the first branch above, so here only H2OChile
            // and H2OChileAmPm can set "h2o".
            if (wearer?.watchModel == H2OChile) {
                bdl.putBoolean("h2o", true)
            } else if (wearer?.watchModel== H2OChileAmPm){
                bdl.putBoolean("h2o",true)
            }else if (wearer?.watchModel== H2OEurope){
                bdl.putBoolean("h2o",true)
            }else if (wearer?.watchModel== H2OSpain){
                bdl.putBoolean("h2o",true)
            }
            if (wearer?.watchModel== Space1){
                bdl.putBoolean("space",true)
            }
            fragment.setArguments(bdl)
            replaceFragment(fragment)
        }
    }

    /**
     * Carries the same model flags into WatchInfoFragment.
     */
    override fun showWatchInfoFragment() {
        val fragment: Fragment = WatchInfoFragment()
        val bdl = Bundle()
        if (wearer?.watchModel == H2OChile) {
            bdl.putBoolean("h2o", true)
        } else if (wearer?.watchModel== H2OChileAmPm){
            bdl.putBoolean("h2o",true)
        }else if (wearer?.watchModel== H2OEurope){
            bdl.putBoolean("h2o",true)
        }else if (wearer?.watchModel== H2OSpain){
            bdl.putBoolean("h2o",true)
        }
        if (wearer?.watchModel== Space1){
            bdl.putBoolean("space",true)
        }
        fragment.setArguments(bdl)
        replaceFragment(fragment)
    }

    /**
     * This step expects the wearer to be loaded already, because it is passed with !! to
     * sendAddWatchEmail.
     */
    override fun showWatchAddedFragment() {
        val fragment: Fragment = WatchAddedFragment()
        val bdl = Bundle()
        if (wearer?.watchModel == H2OChile) {
            bdl.putBoolean("h2o", true)
        } else if (wearer?.watchModel== H2OChileAmPm){
            bdl.putBoolean("h2o",true)
        }else if (wearer?.watchModel== H2OEurope){
            bdl.putBoolean("h2o",true)
        }else if (wearer?.watchModel== H2OSpain){
            bdl.putBoolean("h2o",true)
        }
        if (wearer?.watchModel== Space1){
            bdl.putBoolean("space",true)
        }
        Timber.d("sendAddWatchEmail will be called")
        val user = ParseUser.getCurrentUser()
        // Only starts the asynchronous count; the fragment below is shown without waiting for the
        // email decision.
        sendAddWatchEmail(user, wearer!!)
        Timber.d("sendAddWatchEmail was called")
        fragment.setArguments(bdl)
        replaceFragment(fragment)
    }

    /**
     * Non-digits are dropped first, so spaces or dashes in the entered id do not count towards the
     * length. "12 34-56 78 90" becomes "1234567890", which has 10 digits and is sent as it is.
     */
    override fun addWatchByImei(deviceId: String) {
        var imei = deviceId.filter { it.isDigit()}
        if (imei.length != 10 && imei.length != 15) {
            Toast.makeText(this, R.string.toast_error_invalid_imei, Toast.LENGTH_LONG).show()
        } else {
            // A 15-digit number is shortened to its digits 4..13
            if (imei.length==15) {
                // For "123456789012345" this keeps "5678901234", so the cloud function always
                // receives 10 digits.
                imei = imei.substring(4, 14)
            }
            // A val copy for the nested query, taken after any shortening, so the lookup uses the
            // same 10 digits that "addWatch" was given.
            val finalImei = imei
            val progressDialog = ProgressDialog(this)
            progressDialog.setMessage(getString(R.string.progress_finding_momo))
            progressDialog.show()
            // The result code picks the branch. -2 means an unknown id, -1 means already linked, 0
            // means an authorisation request was made, and 1 means linked, which loads the Wearer.
            // A null result or any other value only closes the dialog.
            ParseCloud.callFunctionInBackground("addWatch", mapOf<kotlin.String, Any>("deviceId" to imei),
                object : FunctionCallback<Int?> {
                    override fun done(result: Int?, e: ParseException?) {
                        progressDialog.dismiss()
                        if (e == null) {
                            if (result != null && result == -2) {
                                Toast.makeText(
                                    this@AddMomoActivity,
                                    R.string.toast_error_imei_unknown,
                                    Toast.LENGTH_LONG
                                ).show()
                            } else if (result != null && result == -1) {
                                Toast.makeText(
                                    this@AddMomoActivity,
                                    R.string.toast_error_momo_already_linked,
                                    Toast.LENGTH_LONG
                                ).show()
                            } else if (result != null && result == 0) {
                                Toast.makeText(
                                    this@AddMomoActivity,
                                    R.string.toast_requesting_auth,
                                    Toast.LENGTH_LONG
                                ).show()
                                // Unlike returnToMainActivity, this branch uses CLEAR_TOP and does
                                // not call finish() or set the tutorial preference.
                                val intent = Intent(this@AddMomoActivity, MainActivity::class.java)
                                intent.addFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                                )
                                startActivity(intent)
                            } else if (result != null && result == 1) {
                                // The same dialog is shown again while the linked Wearer is
                                // fetched by its deviceId.
                                progressDialog.setMessage(getString(R.string.progress_loading_momo))
                                progressDialog.show()
                                val query: ParseQuery<Wearer?> = ParseQuery.getQuery(Wearer::class.java)
                                query.whereEqualTo("deviceId", finalImei)
                                query.getFirstInBackground(object : GetCallback<Wearer?> {
                                    override fun done(wearer: Wearer?, e: ParseException?) {
                                        progressDialog.dismiss()
                                        if (e != null) {
                                            Toast.makeText(
                                                this@AddMomoActivity,
                                                R.string.toast_error_loading_momo,
                                                Toast.LENGTH_LONG
                                            ).show()
                                            Timber.e(e)
                                        } else {
                                            // The wizard can only get past replaceFragment's guard
                                            // after this line.
                                            this@AddMomoActivity.wearer = wearer
                                            replaceFragment(WatchLinkedFragment())
                                        }
                                    }
                                })
                            }
                        } else {
                            Toast.makeText(
                                this@AddMomoActivity,
                                R.string.toast_error_finding_momo,
                                Toast.LENGTH_LONG
                            ).show()
                            Timber.e(e)
                        }
                    }
                }
            )
        }
    }

    /**
     * Sets the "momoNotSeenAddWatch" flag, then CLEAR_TASK with finish() removes the wizard from
     * the task so Back cannot reopen it.
     */
    override fun returnToMainActivity() {
        val pref =
            getSharedPreferences("momoTutorialPref", Context.MODE_PRIVATE)
        pref.edit().putBoolean("momoNotSeenAddWatch", true).apply()
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    /**
     * The save runs in two stages. The new SOS contact is saved on its own first, so it exists
     * before it is added to the wearer's contacts list and the wearer is saved.
     */
    override fun addContact(name: String, phone: String) {
        if (wearer == null) {
            Toast.makeText(this, R.string.toast_error_no_momo_profile, Toast.LENGTH_LONG).show()
            returnToMainActivity()
        } else {
            val c = Contact()
            c.setName(name)
            c.setPhone(phone)
            c.setSOS(true)
            val progressDialog = ProgressDialog(this)
            progressDialog.setMessage(getString(R.string.progress_saving_contact))
            progressDialog.show()
            c.saveInBackground(object : SaveCallback {
                override fun done(e: ParseException?) {
                    if (e != null) {
                        // The dialog is dismissed only on failure here; on success it stays open
                        // with a new message through the second save.
                        progressDialog.dismiss()
                        Toast.makeText(
                            this@AddMomoActivity,
                            R.string.toast_error_saving_contact,
                            Toast.LENGTH_LONG
                        ).show()
                        Timber.e(e, "onContactEntered:saveContact")
                    } else {
                        progressDialog.setMessage(getString(R.string.progress_sending_contact))
                        wearer!!.getContacts().add(c)
                        wearer!!.saveInBackground(object : SaveCallback {
                            override fun done(e: ParseException?) {
                                progressDialog.dismiss()
                                if (e != null) {
                                    Toast.makeText(
                                        this@AddMomoActivity,
                                        R.string.toast_error_saving_profile,
                                        Toast.LENGTH_LONG
                                    ).show()
                                    Timber.e(e, "onContactEntered:saveRelation")
                                } else {
                                    replaceFragment(ContactAddedFragment())
                                    // The wearer was loaded by its deviceId, so the !! assumes
                                    // that field is present. The wContacts result is only logged,
                                    // and navigation has already happened.
                                    val deviceId = wearer!!.getString("deviceId")
                                    ParseCloud.callFunctionInBackground(
                                        "wContacts",
                                        hashMapOf<kotlin.String, Any>("deviceId" to deviceId!!),
                                        ErrorLoggingCallback()
                                    )
                                }
                            }
                        })
                    }
                }
            })
        }
    }

    /**
     * Skips replaceFragment's guard, so the initial step can be shown before any wearer is loaded.
     */
    override fun showInitialFragment() {
        val t = getSupportFragmentManager().beginTransaction()
        t.replace(R.id.container, InitialFragment())
        t.addToBackStack(null)
        t.commit()
    }

    override fun showFinalFragment() {
        replaceFragment(FinalFragment())
    }


    /**
     * The first fragment is not added to the back stack, so Back from it leaves the activity. The
     * "newUser" extra, false by default, chooses NewUserFragment over InitialFragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.miprimermomo_activity_add_momo)
        val newUser = getIntent().getBooleanExtra("newUser", false)
        val t = getSupportFragmentManager().beginTransaction()
        val fragment: Fragment = if (newUser) NewUserFragment() else InitialFragment()
        t.replace(R.id.container, fragment)
        t.commit()
        // Must be set here, before any fragment can call showTimeZoneFragment. The Europe check
        // below is only logged.
        installation = ParseInstallation.getCurrentInstallation()
        val timeZone = installation.getString("timeZone")
        val europe = timeZone?.contains("Europe")
        Timber.d(europe.toString())
    }

    /**
     * Same model flags as after saveWearerInfo, for reaching the settings step without saving.
     */
    override fun showWatchSettingsFragment() {
        val fragment: Fragment = WatchSettingsFragment()
        val bdl = Bundle()
        if (wearer?.watchModel == H2OChile) {
            bdl.putBoolean("h2o", true)
        } else if (wearer?.watchModel== H2OChileAmPm){
            bdl.putBoolean("h2o",true)
        }else if (wearer?.watchModel== H2OEurope){
            bdl.putBoolean("h2o",true)
        }else if (wearer?.watchModel== H2OSpain){
            bdl.putBoolean("h2o",true)
        }
        if (wearer?.watchModel== Space1){
            bdl.putBoolean("space",true)
        }
        fragment.setArguments(bdl)
        replaceFragment(fragment)
    }

    /**
     * The phone is set on the wearer before saving. On failure the change stays on the in-memory
     * object and the user remains on this step.
     */
    override fun savePhone(phone: String) {
        if (wearer == null) {
            Toast.makeText(this, R.string.toast_error_no_momo_profile, Toast.LENGTH_LONG).show()
            returnToMainActivity()
        } else {
            wearer!!.setPhone(phone)
            val progressDialog = ProgressDialog(this)
            progressDialog.setMessage(getString(R.string.progress_saving_phone))
            progressDialog.show()
            wearer!!.saveInBackground(object : SaveCallback {
                override fun done(e: ParseException?) {
                    progressDialog.dismiss()
                    if (e != null) {
                        Toast.makeText(
                            this@AddMomoActivity,
                            this@AddMomoActivity.getString(R.string.toast_error_saving_phone),
                            Toast.LENGTH_LONG
                        ).show()
                        Timber.e(e, "onPhoneEntered:save")
                    } else {
                        replaceFragment(PhoneSavedFragment())
                    }
                }
            })
        }
    }

    /**
     * Does the same as returnToMainActivity, setting the tutorial flag and clearing the task.
     */
    override fun skipTutorial() {
        val pref =
            getSharedPreferences("momoTutorialPref", Context.MODE_PRIVATE)
        pref.edit().putBoolean("momoNotSeenAddWatch", true).apply()
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }
}
