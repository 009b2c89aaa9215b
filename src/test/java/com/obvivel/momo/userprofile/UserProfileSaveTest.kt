package com.obvivel.momo.userprofile

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.obvivel.momo.R
import com.parse.LocalServer
import com.parse.ParseException
import com.parse.ParseUser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AnalyticsFlowViewModel
import unnamed.ContactRepository
import unnamed.ContinuationBlocks
import unnamed.FeedbackRepositoryHolder
import unnamed.InstallationRepository
import unnamed.LoginState
import unnamed.UpdateProfileBlock
import unnamed.UserProfileTask
import unnamed.UserRepository

/** The profile form's save, the password form's change and the menu's log-out, as the screens launch them. */
@RunWith(RobolectricTestRunner::class)
class UserProfileSaveTest {

    @Before
    fun setUp() {
        LocalServer.reset()
        ParseUser.logOut()
        ParseUser().apply { username = "ana@example.com"; email = "ana@example.com"; setPassword("Secret123") }.signUp()
    }

    private fun viewModel() = AnalyticsFlowViewModel(
        CoroutineScope(Dispatchers.IO), Dispatchers.IO, FeedbackRepositoryHolder(), ContactRepository(),
        UserRepository(), InstallationRepository(), null,
        FirebaseAnalytics.getInstance(ApplicationProvider.getApplicationContext())
    )

    @Test
    fun editedProfileIsSavedOnTheUser() {
        val viewModel = viewModel()
        val values = linkedMapOf<String, Any?>("firstName" to "Ana", "lastName" to "Soto", "phone" to "+34612345678")

        runBlocking { UpdateProfileBlock(viewModel, values, null, 3).invoke(this) }
        shadowOf(Looper.getMainLooper()).idle()

        ParseUser.logOut()
        val stored = ParseUser.logIn("ana@example.com", "Secret123")
        assertEquals("Ana", stored.getString("firstName"))
        assertEquals("Soto", stored.getString("lastName"))
        assertEquals("+34612345678", stored.getString("phone"))
        assertEquals(R.string.user_profile_form_changes_success, viewModel.messages.value?.message)
    }

    @Test
    fun wrongCurrentPasswordKeepsThePassword() {
        val viewModel = viewModel()
        val values = linkedMapOf("currentPassword" to "wrong", "newPassword" to "Newpass123")

        runBlocking { UserProfileTask(viewModel, values, null, 1).invoke(this) }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.string.toast_error_changing_password, viewModel.messages.value?.message)
        ParseUser.logOut()
        assertThrows(ParseException::class.java) { ParseUser.logIn("ana@example.com", "Newpass123") }
        assertEquals("ana@example.com", ParseUser.logIn("ana@example.com", "Secret123").email)
    }

    /** The profile menu's log-out (SwitchCallable case 7 launches it so). */
    @Test
    fun logOutEndsTheSession() {
        val viewModel = viewModel()

        viewModel.scope.launch(viewModel.dispatcher, block = ContinuationBlocks(viewModel, null, 27) as suspend CoroutineScope.() -> Unit)
        val deadline = System.currentTimeMillis() + 5_000L
        while (viewModel.loginState.value != LoginState.LOGGED_OUT && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(LoginState.LOGGED_OUT, viewModel.loginState.value)
        assertNull(ParseUser.getCurrentUser())
    }
}
