/*
 * Robolectric journeys through login, registration, Google sign-in and onboarding, each starting
 * from DispatchActivity as the launcher does. openLogin leaves one known account stored but no
 * current user and follows the launcher to MomoLogin's landing page. Tests then move through the
 * login navigation graph with shown and page, which wait for a page before returning it. Google
 * sign-in swaps the landing page's credential client for one that answers with a fixed ID token,
 * while tests define the cloud functions the sign-in calls. Results are checked in stored Parse
 * classes, the current user, toasts and started activities.
 */
package com.obvivel.momo.session

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import com.obvivel.momo.onboarding.OnBoardingActivity
import com.parse.CloudFunctions
import com.parse.LocalServer
import com.obvivel.momologin.missingdata.MissingDataFragment
import android.view.View
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CountryCodePicker
import com.obvivel.momologin.register.RegisterFragment
import com.obvivel.momologin.termsofservice.TermsOfServiceFragment
import com.parse.ParseObject
import com.parse.ParseQuery
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import android.widget.EditText
import java.io.File
import java.net.URL
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.obvivel.momo.Journey
import com.obvivel.momo.R
import com.obvivel.momo.dispatch.DispatchActivity
import com.obvivel.momologin.MomoLogin
import com.obvivel.momologin.forgotpassword.ForgotPasswordFragment
import com.obvivel.momologin.landing.LandingFragment
import com.obvivel.momologin.login.LoginFragment
import com.parse.ParseUser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Login, registration and onboarding, reached from the launcher as a user with no session reaches them. */
@RunWith(RobolectricTestRunner::class)
class LoginJourneyTest {

    /** Launcher with no user -> SessionActivity -> MomoLogin, on its landing page. */
    private fun openLogin(): Pair<SessionActivity, MomoLogin> {
        // Journey.signIn runs first, then an account is signed up and logged out, so the launcher
        // starts with no current user while that account exists to log into.
        Journey.signIn()
        // Registration makes the e-mail the user name, which the login form asks for.
        ParseUser().apply { username = "eva@example.com"; email = username; setPassword("Secret123") }.signUp()
        ParseUser.logOut()
        // The launcher leads to SessionActivity, and that leads on to MomoLogin.
        val session: SessionActivity = Journey.follow(Robolectric.buildActivity(DispatchActivity::class.java).setup().get())
        val login: MomoLogin = Journey.follow(session)
        return session to login
    }

    /** The login graph's page of type [page], once it shows. */
    private fun <T : Fragment> shown(login: MomoLogin, page: Class<T>): T {
        val host = login.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        // A page counts as shown only when it is the host's primary navigation fragment of the
        // requested type and already has a view.
        val shown = { host.childFragmentManager.primaryNavigationFragment?.takeIf { page.isInstance(it) && it.view != null } }
        Journey.idleUntil { shown() != null }
        // If the page disappears between the wait and this read, error() fails the test and names
        // the expected page.
        return page.cast(shown() ?: error("${page.simpleName} is not shown"))
    }

    private fun page(login: MomoLogin, page: Class<out Fragment>): View = shown(login, page).requireView()

    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun View.tap(id: Int) = Journey.tap(findViewById(id))

    /** Taps Google sign-in; the device's account picker (not here) is answered with [account]'s ID token. */
    private fun pickGoogleAccount(login: MomoLogin, account: String) {
        val landing = shown(login, LandingFragment::class.java)
        val device = landing.helper.credentialClient
        // Kotlin delegation passes every CredentialManager call on to the device's client, except
        // getCredential. That call answers at once with a Google ID-token credential for the given
        // account and the token string token, which later appears in the linking call's
        // parameters.
        landing.helper.credentialClient = object : CredentialManager by device {
            override suspend fun getCredential(context: Context, request: GetCredentialRequest) =
                GetCredentialResponse(GoogleIdTokenCredential.Builder().setId(account).setIdToken("token").build())
        }
        landing.requireView().tap(R.id.google_login)
    }

    @Test
    fun userLogsInWithEmailAndPassword() {
        val (session, login) = openLogin()
        page(login, LandingFragment::class.java).tap(R.id.sign_in)
        page(login, LoginFragment::class.java).apply {
            type(R.id.email_input, "eva@example.com")
            type(R.id.password_input, "Secret123")
            tap(R.id.login_button)
        }
        // A successful login finishes MomoLogin.
        Journey.idleUntil { login.isFinishing }

        assertEquals("eva@example.com", ParseUser.getCurrentUser()?.username)
        // The session started the login for a result, so that start is consumed and an OK result
        // is delivered back to it. In reply, the session starts DispatchActivity.
        shadowOf(session).receiveResult(shadowOf(session).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        assertEquals(DispatchActivity::class.java.name, shadowOf(session).nextStartedActivity.component!!.className)
    }

    @Test
    fun wrongPasswordShowsTheLoginError() {
        val (_, login) = openLogin()
        page(login, LandingFragment::class.java).tap(R.id.sign_in)
        val form = page(login, LoginFragment::class.java)
        form.type(R.id.email_input, "eva@example.com")
        form.type(R.id.password_input, "wrong")
        form.tap(R.id.login_button)
        val error = login.getString(R.string.login_error_message)
        // The error can show as a text view anywhere in the window, so every TextView's text is
        // collected and searched.
        Journey.idleUntil { shownTexts(login.window.decorView).contains(error) }

        assertTrue(shownTexts(login.window.decorView).contains(error))
        assertFalse(login.isFinishing)
        // A refused login leaves no current user and keeps the form open.
        assertNull(ParseUser.getCurrentUser())
    }

    @Test
    fun newUserRegistersAndAcceptsTheTerms() {
        val (_, login) = openLogin()
        page(login, LandingFragment::class.java).tap(R.id.sign_up)
        page(login, RegisterFragment::class.java).apply {
            findViewById<TextInputLayout>(R.id.til_name).editText!!.setText("Leo")
            findViewById<TextInputLayout>(R.id.til_last_name).editText!!.setText("Soto")
            // With ES selected, the phone is saved with +34 in front of the nine typed digits.
            findViewById<CountryCodePicker>(R.id.ccp).setCountryForNameCode("ES")
            findViewById<TextInputLayout>(R.id.til_phone).editText!!.setText("612345678")
            findViewById<TextInputLayout>(R.id.til_email).editText!!.setText("leo@example.com")
            findViewById<TextInputLayout>(R.id.til_password).editText!!.setText("Secret123")
            tap(R.id.button_register)
        }
        val terms = shown(login, TermsOfServiceFragment::class.java)
        terms.binding!!.acceptCheckBox.performClick()
        // The accept checkbox is ticked before register_button is tapped on the terms page.
        terms.requireView().tap(R.id.register_button)
        Journey.idleUntil { login.isFinishing }

        val stored = ParseQuery.getQuery<ParseObject>("_User").whereEqualTo("email", "leo@example.com").first
        assertEquals("Leo", stored.getString("firstName"))
        assertEquals("+34612345678", stored.getString("phone"))
        // The first stored installation must point to the newly registered user.
        assertEquals(stored.objectId, ParseQuery.getQuery<ParseObject>("_Installation").first.getParseUser("user")?.objectId)
    }

    @Test
    fun forgotPasswordSendsTheResetMail() {
        val (_, login) = openLogin()
        page(login, LandingFragment::class.java).tap(R.id.sign_in)
        page(login, LoginFragment::class.java).tap(R.id.forgot_password)
        page(login, ForgotPasswordFragment::class.java).apply {
            findViewById<TextInputLayout>(R.id.til_email).editText!!.setText("eva@example.com")
            tap(R.id.send_button)
        }
        // The reset mail shows up as an Email object with the momoPasswordReset template, whose to
        // field is checked.
        val mails = { ParseQuery.getQuery<ParseObject>("Email").whereEqualTo("template", "momoPasswordReset").find() }
        Journey.idleUntil { mails().isNotEmpty() }

        assertEquals("eva@example.com", mails().single().getString("to"))
    }

    /**
     * The user picks a Google account (the device's picker answers with its ID token here); the sign-in stand-in
     * answers not signed in, and the landing page shows the login error.
     */
    @Test
    fun googleSignInThatIsRefusedShowsTheLoginError() {
        val (_, login) = openLogin()
        pickGoogleAccount(login, "eva@example.com")
        val error = login.getString(R.string.login_error_message)
        // The wait ends at the first toast, so the assertion then compares that toast's text to
        // the login error.
        Journey.idleUntil { ShadowToast.getTextOfLatestToast() != null }

        assertEquals(error, ShadowToast.getTextOfLatestToast())
        assertNull(ParseUser.getCurrentUser())
    }

    /**
     * A Google account new to the app: the test's own sign-in answer (an ID token, then the verified user) takes
     * it to the terms, then to the missing-data form, whose name and phone are saved on the user.
     */
    @Test
    fun missingDataOfASignedInUserIsSaved() {
        // The typed phone already carries its country code, and no phone is stored beforehand.
        val stored = submitMissingData(null, "+34612345678")
        assertEquals("Gil", stored.getString("firstName"))
        assertEquals(true, stored.getBoolean("acceptedNewTOS"))
    }

    /** Signs in a Google user with [storedPhone], accepts the terms and submits the missing-data form with [phone]. */
    private fun submitMissingData(storedPhone: String?, phone: String): ParseObject {
        val (_, login) = openLogin()
        // An existing account, optionally with a stored phone, is signed up and logged out. The
        // cloud answer below then logs it in, which makes it the current user.
        ParseUser().apply { username = "gil@example.com"; email = username; setPassword("Secret123"); storedPhone?.let { put("phone", it) } }.signUp()
        ParseUser.logOut()
        CloudFunctions.define("verifyGoogleIdToken") { ParseUser.logIn("gil@example.com", "Secret123") }
        pickGoogleAccount(login, "gil@example.com")
        val terms = shown(login, TermsOfServiceFragment::class.java)
        terms.binding!!.acceptCheckBox.performClick()
        // For a signed-in Google user the terms page continues with continue_button instead of
        // register_button.
        terms.requireView().tap(R.id.continue_button)
        page(login, MissingDataFragment::class.java).apply {
            findViewById<TextInputLayout>(R.id.first_name_layout).editText!!.setText("Gil")
            findViewById<TextInputLayout>(R.id.last_name_layout).editText!!.setText("Soto")
            findViewById<TextInputLayout>(R.id.phone_number_layout).editText!!.setText(phone)
            tap(R.id.submit_button)
        }
        // Submitting the form finishes MomoLogin, and only then is the user read back from
        // storage.
        Journey.idleUntil { login.isFinishing }
        return ParseQuery.getQuery<ParseObject>("_User").whereEqualTo("email", "gil@example.com").first
    }

    /**
     * A user whose stored phone (of another country than the device's) lacks a digit: the form keeps its country
     * code, so the number corrected there is saved with it.
     */
    @Test
    fun storedPhoneOfAnotherCountryKeepsItsCodeOnTheMissingDataForm() {
        // Only the nine national digits are typed, and the +34 from the stored phone is put back
        // in front of them.
        val stored = submitMissingData("+3461234567", "612345678")
        assertEquals("Gil", stored.getString("firstName"))
        assertEquals("+34612345678", stored.getString("phone"))
    }

    /** The toolbar's Up arrow on the login form goes back to the landing page. */
    @Test
    fun upOnTheLoginFormGoesBackToTheLanding() {
        val (_, login) = openLogin()
        page(login, LandingFragment::class.java).tap(R.id.sign_in)
        shown(login, LoginFragment::class.java)
        val toolbar = login.findViewById<Toolbar>(R.id.toolbar)
        // Toolbar gives its navigation button the navigationContentDescription, so searching by
        // that description finds the Up button; single() requires exactly one match.
        val up = ArrayList<View>().also { toolbar.findViewsWithText(it, toolbar.navigationContentDescription, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        Journey.tap(up.single())

        // The test passes only once the landing page is the shown page again.
        shown(login, LandingFragment::class.java)
    }

    /**
     * A Google account with no user yet: the test's own sign-in answer is its profile, which signs up a new user
     * (the picture downloaded and saved) and links it to the Google account; the terms come next.
     */
    @Test
    fun newGoogleAccountIsSignedUpAndLinked() {
        val (_, login) = openLogin()
        // A three-byte temporary file stands for the profile picture, and its file URI goes into
        // the profile answer.
        val picture = File.createTempFile("picture", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        CloudFunctions.define("verifyGoogleIdToken") {
            mapOf("email" to "gil@example.com", "given_name" to "Gil", "family_name" to "Soto", "picture" to picture.toURI().toString())
        }
        var link: Pair<String?, Map<String, *>>? = null
        // The linking call records which user was current at call time and the parameters it got,
        // then answers true.
        CloudFunctions.define("linkUserWith3rdParty") { params -> link = ParseUser.getCurrentUser()?.objectId to params; true }
        pickGoogleAccount(login, "gil@example.com")
        shown(login, TermsOfServiceFragment::class.java)

        val stored = ParseQuery.getQuery<ParseObject>("_User").whereEqualTo("username", "gil@example.com").first
        assertEquals("Soto", stored.getString("lastName"))
        // The saved image must hold the picture's three bytes, read back through the Parse file's
        // URL.
        assertEquals(3, URL(stored.getParseFile("image")!!.url).readBytes().size)
        // The link must have run after sign-up, with the new user current, and with the
        // credential's token as id_token.
        assertEquals(stored.objectId to mapOf("id_token" to "token"), link)
    }

    /** First run: the launcher opens the onboarding. */
    private fun openOnboarding(): OnBoardingActivity {
        // The server is reset and no user is current, so the launcher takes the first-run path and
        // opens the onboarding.
        LocalServer.reset()
        ParseUser.logOut()
        return Journey.follow(Robolectric.buildActivity(DispatchActivity::class.java).setup().get())
    }

    @Test
    fun firstRunPagesThroughTheOnboardingToTheSession() {
        val onboarding = openOnboarding()
        val pager = onboarding.findViewById<ViewPager2>(R.id.tutorial_view_pager)
        // Pages are visited one at a time from 1 to the last, waiting until each becomes current.
        for (page in 1 until pager.adapter!!.itemCount) {
            pager.currentItem = page
            Journey.idleUntil { pager.currentItem == page }
        }
        val start = { onboarding.supportFragmentManager.fragments.firstNotNullOfOrNull { page ->
            page.view?.findViewById<View>(R.id.onboarding_start)?.takeIf { page.isResumed && it.visibility == View.VISIBLE } } }
        Journey.idleUntil { start() != null }
        start()!!.performClick()

        assertEquals(SessionActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component!!.className)
        // getBoolean defaults to true, so this passes only if the onboarding wrote false under
        // momoFirstTimeOpen.
        assertFalse(onboarding.getSharedPreferences("momoTutorialPref", Context.MODE_PRIVATE).getBoolean("momoFirstTimeOpen", true))
    }

    @Test
    fun onboardingBuyButtonOpensTheShop() {
        val onboarding = openOnboarding()
        onboarding.findViewById<View>(R.id.button_buy_momo).performClick()

        val shop = shadowOf(onboarding).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, shop.action)
        // The buy button must start a view intent for an https address.
        assertEquals("https", shop.data!!.scheme)
    }

    /**
     * Walks the view tree depth first, collecting the text of every TextView, including subclasses
     * such as EditText and Button. Visibility is not checked, and views that are neither TextViews
     * nor groups add nothing.
     */
    private fun shownTexts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
