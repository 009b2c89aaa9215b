package com.obvivel.momo

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.obvivel.momo.dispatch.DispatchActivity
import com.obvivel.momo.main.MainActivity
import com.obvivel.momo.models.WatchUser
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.settingsapp.SettingsAppActivity
import com.obvivel.momo.watchrequests.model.UserPermission
import com.obvivel.momo.watchsettings.model.WatchSettings
import com.obvivel.momo.watchsettingsv2.WatchSettingsV2Activity
import com.parse.LocalServer
import com.parse.ParseUser
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Test helper: opens the app from its launcher as a signed-in user and follows the screens that a user's taps start,
 * so that a job is reached the way the app joins it (launcher -> main -> ... -> the job's screen).
 */
object Journey {
    private var watches = 0
    val context: Context get() = ApplicationProvider.getApplicationContext()

    fun idleUntil(timeoutMs: Long = 5_000L, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** A fresh store, onboarding seen, and a user "ana" (password "secret") logged in. */
    fun signIn(): ParseUser {
        LocalServer.reset()
        context.getSharedPreferences("momoTutorialPref", Context.MODE_PRIVATE).edit().putBoolean("momoFirstTimeOpen", false).commit()
        ParseUser().apply { username = "ana"; email = "ana@example.com"; setPassword("secret") }.signUp()
        ParseUser.logOut()
        return ParseUser.logIn("ana", "secret")
    }

    /** A watch linked to [user], in their charge, with the given model and edit right. */
    fun linkWatch(user: ParseUser, model: Int = 6, edit: Boolean = true, firstName: String = "Leo"): Wearer {
        val wearer = Wearer().apply {
            deviceId = "86200000000" + (1000 + watches++); this.firstName = firstName; put("model", model)
            settings = WatchSettings().apply { save() }; userInCharge = user; save()
        }
        val permission = UserPermission().apply { this.edit = edit; location = true; save() }
        WatchUser().apply { this.user = user; watch = wearer; active = true; userPermission = permission; save() }
        return wearer
    }

    /** Builds the screen that [from] started last, with the intent it was started with. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> follow(from: Activity): T {
        val shadow = shadowOf(from)
        idleUntil { shadow.peekNextStartedActivity() != null }
        val intent = shadow.nextStartedActivity ?: error("${from.javaClass.simpleName} started no screen")
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().visible().get()
    }

    /** Taps [view] as a user can: only once it is shown, laid out with a size. */
    fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idle()
        check(view.isShown && view.width > 0 && view.height > 0) { "${view.resources.getResourceEntryName(view.id)} is not shown with a size" }
        view.performClick()
    }

    /** The launcher, routed to the main screen of the signed-in user. */
    fun launch(): MainActivity = follow(Robolectric.buildActivity(DispatchActivity::class.java).setup().get())

    /** Launcher -> main -> toolbar -> app settings menu -> the row [rowId]: the screen that the row opens. */
    fun <T : Activity> openSettingsRow(rowId: Int): T {
        val main = launch()
        tap(main.binding.toolbarOpen)
        val settings: SettingsAppActivity = follow(main)
        idleUntil { settings.findViewById<View>(rowId) != null }
        tap(settings.findViewById(rowId))
        return follow(settings)
    }

    /** Taps the settings button of the first watch card on the main screen. */
    fun openWatchSettings(main: MainActivity): WatchSettingsV2Activity {
        val cards: RecyclerView = main.binding.wearersRecyclerView
        idleUntil { cards.childCount > 0 }
        cards.getChildAt(0).findViewById<View>(R.id.button_action_settings).performClick()
        val hub: WatchSettingsV2Activity = follow(main)
        idleUntil { hub.getViewModel().errorState.value != null && hub.wearer != null }
        return hub
    }
}
