/*
 * Drives the user profile screens from the settings menu as a signed-in user: editing details,
 * changing the photo, password and email, and logging out. Each result is checked on the stored
 * user record. openProfile reaches the profile activity. shown waits for a page of the profile's
 * navigation host, and openCard taps a card on the main page and returns the page that opens.
 * field fills a text input, and stored reads the user again from the server by objectId. Every
 * test signs in before opening anything, and each openCard call goes through the whole path from
 * the launcher again.
 */
package com.obvivel.momo.userprofile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import com.obvivel.momo.cropimage.CropImageActivity
import java.io.File
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CountryCodePicker
import com.obvivel.momo.Journey
import com.obvivel.momo.R
import com.obvivel.momo.dispatch.DispatchActivity
import com.obvivel.momo.userprofile.ui.fragment.EditUserProfileFragment
import com.obvivel.momo.userprofile.ui.fragment.EmailUserProfileFragment
import com.obvivel.momo.userprofile.ui.fragment.PasswordUserProfileFragment
import com.obvivel.momo.userprofile.ui.fragment.UserProfileMainFragment
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import com.google.android.material.datepicker.MaterialDatePicker
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The user's profile (settings menu row 8), reached from the main screen's toolbar as a signed-in user reaches it. */
@RunWith(RobolectricTestRunner::class)
class UserProfileJourneyTest {

    /** Launcher -> main -> toolbar -> settings menu -> profile row. */
    private fun openProfile(): UserProfileActivity {
        return Journey.openSettingsRow(R.id.settings_app_row_profile)
    }

    /** The profile graph's page of type [page], once it shows. */
    private fun <T : Fragment> shown(profile: UserProfileActivity, page: Class<T>): T {
        // The current page is the host's primary navigation fragment.
        val host = profile.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_user_profile) as NavHostFragment
        // takeIf yields null until the page has the wanted type and a created view.
        val shown = { host.childFragmentManager.primaryNavigationFragment?.takeIf { page.isInstance(it) && it.view != null } }
        Journey.idleUntil { shown() != null }
        // If the page never shows, the error names the expected class instead of failing on a
        // cast.
        return page.cast(shown() ?: error("${page.simpleName} is not shown"))
    }

    /** Opens the profile menu's card [card] and returns the page it shows. */
    private fun <T : Fragment> openCard(card: Int, page: Class<T>): T {
        val profile = openProfile()
        // The main profile page must be shown before its card can be found and tapped.
        Journey.tap(shown(profile, UserProfileMainFragment::class.java).requireView().findViewById(card))
        return shown(profile, page)
    }

    /**
     * The non-null assertion fails the test if the layout has no edit text.
     */
    private fun View.field(id: Int, text: String) = findViewById<TextInputLayout>(id).editText!!.setText(text)

    /**
     * Reading the user back by objectId shows what the server saved, not what the local user
     * object holds.
     */
    private fun stored(user: ParseUser): ParseObject = ParseQuery.getQuery<ParseObject>("_User").get(user.objectId)

    @Test
    fun editedProfileIsSavedOnTheUser() {
        val user = Journey.signIn()
        val page = openCard(R.id.edit_profile_card, EditUserProfileFragment::class.java)
        val form = page.requireView()
        form.field(R.id.first_name_layout, "Ana")
        form.field(R.id.last_name_layout, "Soto")
        // With country ES and number 612345678, the stored phone becomes +34612345678: the
        // country's dial code followed by the number.
        form.findViewById<CountryCodePicker>(R.id.country_code_picker).setCountryForNameCode("ES")
        form.field(R.id.phone_number_layout, "612345678")
        // Clicking the birthday field opens a MaterialDatePicker tagged DATE_PICKER; confirming
        // accepts its preselected date, and the test only checks that some date is stored.
        form.findViewById<TextInputLayout>(R.id.birthday_layout).editText!!.performClick()
        Journey.idleUntil { page.parentFragmentManager.findFragmentByTag("DATE_PICKER")?.view != null }
        val picker = page.parentFragmentManager.findFragmentByTag("DATE_PICKER") as MaterialDatePicker<*>
        picker.requireView().findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        form.findViewById<View>(R.id.button_save_changes).performClick()
        // The wait is on firstName; the other fields are checked after it, on the record that the
        // same save wrote.
        Journey.idleUntil { stored(user).getString("firstName") == "Ana" }

        assertEquals("Soto", stored(user).getString("lastName"))
        assertNotNull(stored(user).getDate("birthday"))
        assertEquals("+34612345678", stored(user).getString("phone"))
    }

    /**
     * Edit profile -> change photo -> gallery -> the picked picture goes to the crop screen -> the cropped file is
     * the user's photo. The cropper decodes through native EGL, which Robolectric lacks: the crop screen's answer
     * (the cropped file's path) is given here as it returns it.
     */
    @Test
    fun aPickedPhotoIsCroppedAndSaved() {
        val user = Journey.signIn()
        val page = openCard(R.id.edit_profile_card, EditUserProfileFragment::class.java)
        val profile = page.requireActivity()
        // A real 40x40 PNG is written to the cache so that the picked Uri points to an existing
        // file.
        val picture = File(profile.cacheDir, "picked.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        page.requireView().findViewById<View>(R.id.button_change_photo).performClick()
        val options = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // The third option of the photo dialog is the one that starts the gallery pick checked
        // below.
        options.performItemClick(null, 2, 2)
        val gallery = shadowOf(profile).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.action)
        // The gallery answers with the file's Uri, which is then passed on to the crop screen.
        shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

        val crop = shadowOf(profile).nextStartedActivityForResult.intent
        assertEquals(CropImageActivity::class.java.name, crop.component!!.className)
        // The crop screen gets the picked Uri as a string in imageUri, and its result sends back a
        // file path under the same key.
        assertEquals(Uri.fromFile(picture).toString(), crop.getStringExtra("imageUri"))
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra("imageUri", picture.path))
        Journey.idleUntil { stored(user).getParseFile("image") != null }

        assertNotNull(stored(user).getParseFile("image"))
    }

    /** The password form: the rule on the new password, then the change, checked with the current password. */
    private fun changePassword(current: String, new: String): PasswordUserProfileFragment {
        val page = openCard(R.id.change_password_card, PasswordUserProfileFragment::class.java)
        page.requireView().apply {
            field(R.id.til_current_password, current)
            field(R.id.til_new_password, new)
            field(R.id.til_confirm_new_password, new)
            findViewById<View>(R.id.button_save_changes).performClick()
        }
        // A toast is the signal that the change finished, whether it was accepted or refused.
        Journey.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        return page
    }

    @Test
    fun passwordIsChanged() {
        Journey.signIn()
        // The current password is the one the sign-in set, as the later log-in with the old
        // password shows.
        changePassword("secret", "Newpass123")

        ParseUser.logOut()
        // Logging in again with the new password proves that the server stored the change.
        assertEquals("ana", ParseUser.logIn("ana", "Newpass123").username)
    }

    @Test
    fun aWrongCurrentPasswordIsRefused() {
        Journey.signIn()
        val page = changePassword("wrong", "Newpass123")

        // The refusal shows on the current-password field, and the old password still logs in.
        assertEquals(page.getString(R.string.user_profile_change_current_password_error), page.binding.tilCurrentPassword.error)
        ParseUser.logOut()
        assertEquals("ana", ParseUser.logIn("ana", "secret").username)
    }

    @Test
    fun emailIsChanged() {
        val user = Journey.signIn()
        openCard(R.id.change_email_card, EmailUserProfileFragment::class.java).requireView().apply {
            field(R.id.til_current_email, "ana@example.com")
            field(R.id.til_new_email, "ana.soto@example.com")
            field(R.id.til_confirm_new_email, "ana.soto@example.com")
            findViewById<View>(R.id.button_save_changes).performClick()
        }
        Journey.idleUntil { stored(user).getString("email") == "ana.soto@example.com" }

        assertEquals("ana.soto@example.com", stored(user).getString("email"))
    }

    @Test
    fun anEmailOfAnotherUserIsRefusedAndTheUserKeepsHis() {
        Journey.signIn()
        // signUp makes the new user current, so the test logs out and logs the first user back in
        // before opening the profile.
        ParseUser().apply { username = "ben"; email = "ben@example.com"; setPassword("secret") }.signUp()
        ParseUser.logOut()
        val user = ParseUser.logIn("ana", "secret")
        openCard(R.id.change_email_card, EmailUserProfileFragment::class.java).requireView().apply {
            field(R.id.til_current_email, "ana@example.com")
            field(R.id.til_new_email, "ben@example.com")
            field(R.id.til_confirm_new_email, "ben@example.com")
            findViewById<View>(R.id.button_save_changes).performClick()
        }
        Journey.idleUntil { ShadowToast.getLatestToast() != null }

        // The user object keeps its own email and username after the refusal.
        assertEquals("ana@example.com", user.email)
        assertEquals("ana", user.username)
    }

    @Test
    fun logOutReturnsToDispatch() {
        Journey.signIn()
        val profile = openProfile()
        Journey.tap(shown(profile, UserProfileMainFragment::class.java).requireView().findViewById(R.id.log_out_card))
        // Logging out finishes the profile screen; the test waits for that before checking.
        Journey.idleUntil { profile.isFinishing }

        assertNull(ParseUser.getCurrentUser())
        // generateSequence drains every started activity until none is left, so the list proves
        // dispatch was the only one.
        val started = generateSequence { shadowOf(profile).nextStartedActivity }.mapNotNull { it.component?.className }
        assertEquals(listOf(DispatchActivity::class.java.name), started.toList())
    }
}
