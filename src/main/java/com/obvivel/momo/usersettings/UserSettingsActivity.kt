/*
 * Lets the signed-in Parse user turn five push-notification preferences on or off. onCreate builds
 * the screen and attaches one shared listener per switch, and each listener writes its field onto
 * the current user. onResume queries the user's WatchUser links together with their watches.
 * bindPushSwitches then fills every switch from the user's fields and hides the take-off and
 * message rows when no linked watch model supports them. onPause saves the user in the background
 * if any field changed, and a missing user closes the screen on resume.
 */
package com.obvivel.momo.usersettings

import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.parse.FindCallback
import com.parse.ParseException
import com.parse.ParseQuery
import com.parse.ParseUser
import com.obvivel.momo.R
import com.obvivel.momo.activity.PushBatteryListener
import com.obvivel.momo.models.WatchUser
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.obvivel.momo.activity.PushMessagesListener
import com.obvivel.momo.activity.PushOtherListener
import com.obvivel.momo.activity.PushRequestsListener
import com.obvivel.momo.activity.PushTakeOffListener
import unnamed.EventTask
import unnamed.UserSettingsBinding

class UserSettingsActivity : AppCompatActivity() {

    lateinit var binding: UserSettingsBinding

    /** The app bar's top margin and the scroll view's bottom padding from the layout, before insets. */
    @JvmField
    var appBarTopMargin = 0

    @JvmField
    var scrollBottomPadding = 0

    /**
     * Holds the loading dialog from the latest onResume so that onPause can dismiss it even if the
     * query callback has not run yet.
     */
    private var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserSettingsBinding.inflateSettings(layoutInflater)
        setContentView(binding.root)

        // Window insets (EventTask case 3): the app bar moves below the status bar and the list keeps
        // clear of the navigation bar.
        val appBarParams = binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        appBarTopMargin = appBarParams.topMargin
        scrollBottomPadding = binding.scrollView.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, EventTask(3, appBarParams, this))

        // Find the toolbar view inside the activity layout
        val toolbar = findViewById(R.id.toolbar) as Toolbar?
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            val actionBar = supportActionBar
            actionBar?.setDisplayHomeAsUpEnabled(true)
            actionBar?.setDisplayShowHomeEnabled(true)
            actionBar?.setDisplayShowTitleEnabled(true)
            // The Up arrow closes this screen directly instead of navigating to a parent activity,
            // and onPause still runs and saves any changed settings.
            toolbar.setNavigationOnClickListener { finish() }
        }

        //highlight the support site inside the notification text
        val url = getString(R.string.support_site)
        val original = getString(R.string.settings_notification_text)
        // Precondition: settings_notification_text must contain the support_site string, because
        // otherwise indexOf returns -1 and setSpan throws IndexOutOfBoundsException on the
        // negative range.
        val start = original.indexOf(url)
        val spannable = SpannableString(original)
        // For example, if the support text starts at index 40 and is 18 characters long, both
        // spans cover indices 40 up to 58, with the end exclusive.
        spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)),
                start, start + url.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                start, start + url.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        val changelog = findViewById(R.id.notificationSettingsText) as TextView?
        if (changelog != null) {
            changelog.text = spannable

            // The whole text view is tappable, not just the highlighted part. If no app can handle
            // ACTION_VIEW, startActivity throws ActivityNotFoundException and a long toast is
            // shown instead.
            changelog.setOnClickListener {
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("https://help.watchco.example/hc/articles/360011300774")
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(this, R.string.toast_error_opening_url, Toast.LENGTH_LONG).show()
                }
            }
        }

        val pushBall: SwitchCompat? = findViewById(R.id.pushTakeOffSwitch) as SwitchCompat?
        if (pushBall != null) {
            pushBall.setOnCheckedChangeListener(PushTakeOffListener.instance)
        }

        val pushBattery: SwitchCompat? = findViewById(R.id.pushBatterySwitch) as SwitchCompat?
        if (pushBattery != null) {
            pushBattery.setOnCheckedChangeListener(PushBatteryListener.instance)
        }

        val pushRequests: SwitchCompat? = findViewById(R.id.pushRequestsSwitch) as SwitchCompat?
        if (pushRequests != null) {
            pushRequests.setOnCheckedChangeListener(PushRequestsListener.instance)
        }

        val pushMessages: SwitchCompat? = findViewById(R.id.pushMessagesSwitch) as SwitchCompat?
        if (pushMessages != null) {
            pushMessages.setOnCheckedChangeListener(PushMessagesListener.instance)
        }

        val pushOther: SwitchCompat? = findViewById(R.id.pushOtherSwitch) as SwitchCompat?
        if (pushOther != null) {
            pushOther.setOnCheckedChangeListener(PushOtherListener.instance)
        }

    }

    /**
     * Runs on every pause, including the finish from the Up arrow, so switch changes go to the
     * server in one background save.
     */
    override fun onPause() {
        super.onPause()
        // Dismissing the dialog here keeps it from outliving the activity's window. The query
        // callback may later call dismiss on the same dialog, and that call then does nothing.
        progressDialog?.dismiss()
        progressDialog = null

        if (ParseUser.getCurrentUser() == null) {
            return
        }

        //save user settings
        if (ParseUser.getCurrentUser().isDirty) {
            // isDirty becomes true once any listener has put a value since the last save.
            // saveInBackground does not block the UI, and its result is not observed here.
            ParseUser.getCurrentUser().saveInBackground()
        }
    }

    /**
     * Runs on every return to the screen, so the watch list and the switch visibility are reloaded
     * each time. A missing user closes the screen before any dialog or query starts.
     */
    override fun onResume() {
        super.onResume()

        if (ParseUser.getCurrentUser() == null) {
            finish()
            return
        }

        //load the watches linked to the current user
        val locationProgress = ProgressDialog(this)
        locationProgress.setMessage(getText(R.string.loading))
        locationProgress.show()
        progressDialog = locationProgress

        val watchesQuery = ParseQuery.getQuery(WatchUser::class.java)
        watchesQuery.whereEqualTo("user", ParseUser.getCurrentUser())
        // include("watch") fetches each linked watch in the same query, so watch!!.model below can
        // be read without a separate fetch per record.
        watchesQuery.include("watch")
        // The callback runs on the main thread after the query finishes, which can be after
        // onPause. On error it shows a toast and leaves the switches as they were.
        watchesQuery.findInBackground(object : FindCallback<WatchUser> {
            override fun done(watchUserList: List<WatchUser>?, e: ParseException?) {
                var shouldShowPushBall = false
                var shouldShowPushSound = false
                if (e != null) {
                    Toast.makeText(this@UserSettingsActivity, R.string.toast_error_could_not_load_settings, Toast.LENGTH_LONG).show();
                } else {
                    // Each flag becomes true if any linked watch supports the feature. For
                    // example, two watches where only one supports take-off alerts and neither
                    // supports messages give true and false. An empty list leaves both flags
                    // false, which hides both rows.
                    for (watchUser in watchUserList!!) {
                        //show a setting if at least one watch supports it
                        shouldShowPushBall = shouldShowPushBall or watchUser.watch!!.model.supportsTakeOffAlerts()
                        shouldShowPushSound = shouldShowPushSound or watchUser.watch!!.model.supportsMessages()
                    }
                    bindPushSwitches(shouldShowPushBall, shouldShowPushSound)
                }
                locationProgress.dismiss()
            }
        })
    }

    /**
     * Sets every switch from the user's saved fields and shows or hides only the take-off group
     * and the messages group. The other, request and battery switches keep the visibility the
     * layout gives them.
     */
    private fun bindPushSwitches(shouldShowPushBall: Boolean, shouldShowPushSound: Boolean) {

        // show take-off notification settings if user has any watches in which it applies
        val visibleOrGone = if (shouldShowPushBall) View.VISIBLE else View.GONE
        val ballSwitch: SwitchCompat? = findViewById(R.id.pushTakeOffSwitch) as SwitchCompat?
        if (ballSwitch != null) {
            //turn off if disabled
            val shouldCheck = !ParseUser.getCurrentUser().has("pushTakeOff") ||
                ParseUser.getCurrentUser().getBoolean("pushTakeOff")
            // A field missing from the user counts as enabled, while a stored false turns the
            // switch off. If this changes the checked state, the listener attached in onCreate
            // fires and puts the value on the user. The user is then dirty and gets saved in the
            // next onPause.
            ballSwitch.setChecked(shouldCheck)
            // The switch, its divider and its layout block share one visibility, so the whole
            // take-off group is hidden together when no watch supports it.
            ballSwitch.setVisibility(visibleOrGone)
        }
        val ballText = findViewById<View>(R.id.pushTakeOffDivider)
        if (ballText != null) {
            ballText.setVisibility(visibleOrGone)
        }
        val ballBlock: LinearLayout? = findViewById(R.id.pushTakeOffLayout) as LinearLayout?
        if (ballBlock != null) {
            ballBlock.setVisibility(visibleOrGone)
        }

        //show sound notification settings if user has any watches in which it applies
        val visibleOrGone2 = if (shouldShowPushSound) View.VISIBLE else View.GONE
        val pushMessages: SwitchCompat? = findViewById(R.id.pushMessagesSwitch) as SwitchCompat?
        if (pushMessages != null) {
            //turn off if disabled
            val shouldCheck = !ParseUser.getCurrentUser().has("pushMessages") ||
                ParseUser.getCurrentUser().getBoolean("pushMessages")
            pushMessages.setChecked(shouldCheck)
            pushMessages.setVisibility(visibleOrGone2)
        }
        val pushMessagesText = findViewById<View>(R.id.pushMessagesDivider)
        if (pushMessagesText != null) {
            pushMessagesText.setVisibility(visibleOrGone2)
        }
        val pushMessagesBlock: LinearLayout? = findViewById(R.id.pushMessagesLayout) as LinearLayout?
        if (pushMessagesBlock != null) {
            pushMessagesBlock.setVisibility(visibleOrGone2)
        }

        val pushOther: SwitchCompat? = findViewById(R.id.pushOtherSwitch) as SwitchCompat?
        if (pushOther != null) {
            //turn off if disabled
            val shouldCheck = !ParseUser.getCurrentUser().has("pushOther") ||
                ParseUser.getCurrentUser().getBoolean("pushOther")
            // The other, request and battery switches use the same rule that a missing field means
            // on, but their visibility is never changed.
            pushOther.setChecked(shouldCheck)
        }

        val pushRequests: SwitchCompat? = findViewById(R.id.pushRequestsSwitch) as SwitchCompat?
        if (pushRequests != null) {
            //turn off if disabled
            val shouldCheck = !ParseUser.getCurrentUser().has("pushRequests") ||
                ParseUser.getCurrentUser().getBoolean("pushRequests")
            pushRequests.setChecked(shouldCheck)
        }

        val batteryAlarms: SwitchCompat? = findViewById(R.id.pushBatterySwitch) as SwitchCompat?
        if (batteryAlarms != null) {
            //turn off if disabled
            val shouldCheck = !ParseUser.getCurrentUser().has("pushBattery") ||
                ParseUser.getCurrentUser().getBoolean("pushBattery")
            batteryAlarms.setChecked(shouldCheck)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
