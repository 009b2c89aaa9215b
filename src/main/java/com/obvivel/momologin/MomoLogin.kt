/*
 * Hosts the login flow. onCreate inflates the layout, checks its required views, then sets up the
 * toolbar, navigation, back handling, the Google client id and an optional app name, in that
 * order. Toolbar setup must come before navigation, because the action bar helper works on the
 * support action bar set there. handleBackPressWithAnimation plays the portrait animation and
 * passes a back press on, except at the start destination and the missing-data screen. Touches
 * outside a focused text field clear its focus and hide the keyboard.
 */
package com.obvivel.momologin

import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.edit
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textfield.TextInputLayout
import com.obvivel.momo.R
import unnamed.ActivityResultHelper
import unnamed.BackPressCallback
import unnamed.MomoLoginBinding
import unnamed.MomoLoginController

/**
 * Login activity.
 * Use [EXTRA_GOOGLE_ID] to provide the Google OAuth Client ID via Intent.
 */
class MomoLogin : Hilt_MomoLogin() {
    private lateinit var binding: MomoLoginBinding
    private lateinit var navController: NavController
    /**
     * This stays null until setupNavController runs; onSupportNavigateUp falls back to the default
     * handling while it is null.
     */
    private var appBarConfiguration: AppBarConfiguration? = null

    /**
     * It must be assigned before onCreate reaches setupGoogleLogin, which writes clientId into it.
     */
    lateinit var googleLogin: MomoLoginController

    lateinit var navTransitions: ActivityResultHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_momo_login, null, false)
        // viewId advances before each lookup, so the thrown message names the first view not
        // found. The app bar and the nav host are only checked; the binding keeps the root and the
        // toolbar.
        var viewId = R.id.appbar
        if (ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appbar) != null) {
            viewId = R.id.nav_host_fragment_content_main
            if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.nav_host_fragment_content_main) != null) {
                viewId = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
                if (toolbar != null) {
                    val root = view as CoordinatorLayout
                    binding = MomoLoginBinding(root, toolbar)
                    setContentView(root)
                    setupToolbar()
                    setupNavController()
                    setupBackPressHandling()
                    setupGoogleLogin()
                    configureAppName()
                    return
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    private fun setupNavController() {
        // This casts the container's fragment, so a missing fragment or one of another type throws
        // here.
        val host = supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        navController = host.navController
        val graph = navController.graph

        // Only the start destination is top-level, so every other destination shows an Up arrow in
        // the toolbar.
        val topLevelIds = HashSet<Int>()
        topLevelIds.add(graph.findStartDestination().id)
        val configuration = AppBarConfiguration.Builder(topLevelIds).build()
        appBarConfiguration = configuration
        // The listener is also called at once with the current destination, if there is one, so
        // the toolbar is set now.
        NavigationUI.setupActionBarWithNavController(this, navController, configuration)
    }

    private fun setupBackPressHandling() {
        // The callback is tied to this activity's lifecycle, so the dispatcher drops it when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 0))
    }

    override fun onSupportNavigateUp(): Boolean {
        val configuration = appBarConfiguration ?: return super.onSupportNavigateUp()
        // Up first tries to navigate up in the nav graph; only if that returns false does the
        // default Up handling run.
        return NavigationUI.navigateUp(navController, configuration) || super.onSupportNavigateUp()
    }

    private fun setupGoogleLogin() {
        // A missing extra throws IllegalStateException from onCreate, so the activity cannot start
        // without a client id.
        val googleId = intent.getStringExtra(EXTRA_GOOGLE_ID) ?: error(
            "MomoLogin requires EXTRA_GOOGLE_ID. " +
                    "Pass with intent.putExtra(MomoLogin.EXTRA_GOOGLE_ID, \"<your-google-oauth-client-id>\")."
        )
        googleLogin.clientId = googleId
    }

    /**
     * Reads the optional [EXTRA_APP_NAME] from the launching Intent and stores it in
     * SharedPreferences.
     */
    private fun configureAppName() {
        val appName = intent.getStringExtra(EXTRA_APP_NAME) ?: return
        // getPreferences opens this activity's private preferences file, and edit applies the
        // change asynchronously.
        getPreferences(MODE_PRIVATE)?.edit {
            putString(APP_NAME_PREF_KEY, appName)
        }
    }

    fun handleBackPressWithAnimation(callback: OnBackPressedCallback) {
        binding.root.findViewById<LottieAnimationView>(R.id.momo_portrait)
            ?.let { navTransitions.animate(it) }

        // At the start destination or the missing-data screen nothing more happens, so the press
        // goes no further from here. Elsewhere the callback is disabled for one dispatch so
        // onBackPressed reaches the next enabled callback or the default handling. It is then
        // re-enabled so later presses come back here.
        if (!isAtStartOrFinalDestination(navController)) {
            callback.isEnabled = false
            onBackPressedDispatcher.onBackPressed()
            callback.isEnabled = true
        }
    }

    private fun isAtStartOrFinalDestination(navController: NavController): Boolean {
        // A null current destination matches neither case, so it counts as not being at the start.
        return (navController.currentDestination?.let { it.id == navController.graph.startDestinationId } == true) ||
                (navController.currentDestination?.id == R.id.missingDataFragment)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked, so a gesture that starts inside the field keeps focus
        // wherever it ends. The event is always passed on, so the touched view still receives it.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view is EditText && !isTouchInsideInputArea(view, ev)) {
                view.clearFocus()
                hideKeyboardFrom(view)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun isTouchInsideInputArea(editText: EditText, ev: MotionEvent): Boolean {
        // For a field inside a TextInputLayout, its parent is the layout's inner frame and its
        // grandparent is the layout, so the hit area includes the hint and outline. Any other
        // field is measured alone.
        val viewToMeasure = editText.parent?.parent as? TextInputLayout ?: editText
        val rect = Rect()
        viewToMeasure.getGlobalVisibleRect(rect)
        return rect.contains(ev.rawX.toInt(), ev.rawY.toInt())
    }

    private fun hideKeyboardFrom(view: View) {
        // The method returns quietly if the service is not available as an InputMethodManager.
        val imm = getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    companion object {
        /**
         * Intent extra key used to pass the Google OAuth Client ID.
         * Consumer apps must set this extra when launching [MomoLogin].
         */
        const val EXTRA_GOOGLE_ID = "GoogleId"

        const val EXTRA_APP_NAME = "AppName"
        /**
         * configureAppName stores the app name under this key in this activity's own preferences.
         */
        const val APP_NAME_PREF_KEY = "app_name"

        const val MODE_WATCH = "SoyMomoParentWatch"
    }
}
