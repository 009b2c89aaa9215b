/*
 * Drives the contacts row of the watch settings hub from app launch through the Journey helpers,
 * on the Parse data that Journey.signIn and Journey.linkWatch create. The watch model decides the
 * screen: in these tests model 1 opens WatchContactsActivity and model 6 opens PhoneBookActivity,
 * and openContacts returns whichever one the row started. Each test acts through views or dialogs,
 * then polls the stored Contact or PhoneContact rows and the adapter until both agree. The last
 * two tests recreate the phone-book screen while a dialog is open and check what survives.
 */
package com.obvivel.momo.watchcontacts

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.obvivel.momo.Journey
import com.obvivel.momo.R
import com.obvivel.momo.phonebook.PhoneBookActivity
import com.obvivel.momo.phonebook.model.phonecontact.PhoneContact
import com.obvivel.momo.phonebook.ui.dialogs.EditContactDialogFragment
import com.obvivel.momo.watchcontacts.model.Contact
import com.parse.ParseQuery
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboCursor
import org.robolectric.shadows.ShadowDialog

/** Watch settings row 11 from the app's start: a contact picked from the phone, or typed in on a phone-book watch, is saved for the watch. */
@RunWith(RobolectricTestRunner::class)
class WatchContactsJourneyTest {

    /** Launcher -> main -> the watch card's settings -> the contacts row: the screen that the row opens. */
    private fun <T : Activity> openContacts(): T {
        // The row click only starts the next activity; Journey.follow returns that activity cast
        // to the caller's type.
        val hub = Journey.openWatchSettings(Journey.launch())
        hub.mBinding.itemContacts.root.performClick()
        return Journey.follow(hub)
    }

    @Test
    fun aContactPickedFromThePhoneIsSavedForTheWatch() {
        val wearer = Journey.linkWatch(Journey.signIn(), model = 1)
        val contacts: WatchContactsActivity = openContacts()
        // Waits until the screen has loaded its wearer before any tap is made.
        Journey.idleUntil { contacts.wearer != null }

        // The phone's contact picker answers with a contact of the phone book.
        shadowOf(contacts.application).grantPermissions("android.permission.READ_CONTACTS")
        // The permission is granted before these taps, so no permission request comes between them
        // and the picker.
        Journey.tap(contacts.binding.fabMain)
        Journey.tap(contacts.binding.fabAddFromContacts)
        shadowOf(Looper.getMainLooper()).idle()
        // Other activities may also have been started for a result, so the sequence pulls them
        // until the ACTION_PICK one; first throws if none is found.
        val pick = generateSequence { shadowOf(contacts).nextStartedActivityForResult }.first { it.intent.action == Intent.ACTION_PICK }
        val picked = Uri.parse("content://com.android.contacts/data/phones/7")
        // data1 and display_name are the contacts-provider columns for the number and the name, so
        // the screen reads its answer from this cursor for the picked URI.
        shadowOf(contacts.contentResolver).setCursor(picked, RoboCursor().apply {
            setColumnNames(listOf("data1", "display_name")); setResults(arrayOf(arrayOf<Any>("+1 (201) 555-0199", "Aunt May")))
        })
        // Delivers the picked URI as the picker's result; the confirmation dialog that follows is
        // accepted with its positive button (-1).
        shadowOf(contacts).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(-1).performClick()
        val stored = { ParseQuery.getQuery(Contact::class.java).whereEqualTo("watch", wearer).find() }
        Journey.idleUntil { stored().isNotEmpty() && contacts.contactAdapter.contacts.size == 1 }
        assertEquals("Aunt May", stored().single().getString("name"))
        // The stored number is normalised: "+1 (201) 555-0199" loses its spaces, brackets and dash
        // and becomes +12015550199.
        assertEquals("+12015550199", stored().single().getString("phone"))
    }

    @Test
    fun twoContactsShowAtOnce() {
        val wearer = Journey.linkWatch(Journey.signIn(), model = 1)
        listOf("Aunt May", "Grandpa").forEachIndexed { i, contact ->
            Contact().apply { name = contact; phone = "+1201555010$i"; sos = false; chatEnabled = false; position = i; watch = wearer; save() }
        }
        val contacts: WatchContactsActivity = openContacts()
        // The RecyclerView's child count is checked along with the adapter, so both items are laid
        // out and not just loaded.
        val list = contacts.binding.contactsRecycler as RecyclerView
        Journey.idleUntil { contacts.contactAdapter.contacts.size == 2 && list.childCount == 2 }
        assertEquals(2, list.childCount)
        // The second row ends at or above the list's bottom edge, which means both contacts fit on
        // screen without scrolling.
        assertTrue(list.getChildAt(1).bottom <= list.height)
    }

    @Test
    fun aPhoneBookWatchGetsTheContactTypedIn() {
        val wearer = Journey.linkWatch(Journey.signIn(), model = 6)
        val book: PhoneBookActivity = openContacts()
        Journey.idleUntil { book.viewModel.wearer != null }

        Journey.tap(book.binding.actionButton)
        Journey.tap(book.binding.fabAddManual)
        // The dialog's binding exists only after its view is created, so the fields are touched
        // only after that.
        Journey.idleUntil { book.contactDialog?.binding != null }
        val fields = book.contactDialog!!.binding
        fields.nameInput.setText("Grandpa")
        fields.countryCodePicker.setCountryForNameCode("US")
        // With country US, the typed 2015550124 is expected to be stored as +12015550124, with the
        // country code added in front.
        fields.phoneInput.setText("2015550124")
        (book.contactDialog!!.dialog as androidx.appcompat.app.AlertDialog).getButton(-1).performClick()
        val stored = { ParseQuery.getQuery(PhoneContact::class.java).whereEqualTo("watch", wearer).find() }
        Journey.idleUntil { stored().isNotEmpty() && book.adapter.currentList.size == 1 }
        assertEquals("Grandpa", stored().single().name)
        assertEquals("+12015550124", stored().single().phone)
    }

    @Test
    fun aDeleteQuestionShowingWhenTheScreenIsRecreatedClosesAndTheContactStays() {
        val wearer = Journey.linkWatch(Journey.signIn(), model = 6)
        PhoneContact().apply { watch = wearer; name = "Grandpa"; phone = "+12015550124"; sos = false; position = 0; save() }
        val book: PhoneBookActivity = openContacts()
        val list = book.binding.recyclerView
        Journey.idleUntil { list.childCount == 1 }
        Journey.tap(list.getChildAt(0).findViewById(R.id.button_delete_contact))
        // The delete question is a fragment tagged "delete contact"; recreating the screen while
        // it is added tests how it is restored.
        Journey.idleUntil { book.supportFragmentManager.findFragmentByTag("delete contact") != null }

        // The phone turns while the question is open: the screen and its dialog are made again.
        book.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // After recreation no dialog may still be visible, and the contact must still be stored
        // because nothing was confirmed.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
        assertEquals(listOf("Grandpa"), ParseQuery.getQuery(PhoneContact::class.java).whereEqualTo("watch", wearer).find().map { it.name })
    }

    @Test
    fun aContactBeingEditedWhenTheScreenIsRecreatedIsSavedInPlace() {
        val wearer = Journey.linkWatch(Journey.signIn(), model = 6)
        PhoneContact().apply { watch = wearer; name = "Grandpa"; phone = "+12015550124"; sos = false; position = 0; save() }
        val hub = Journey.openWatchSettings(Journey.launch())
        hub.mBinding.itemContacts.root.performClick()
        Journey.idleUntil { shadowOf(hub).peekNextStartedActivity() != null }
        // Built by hand instead of with Journey.follow, so the controller can recreate the
        // activity later.
        val screen = Robolectric.buildActivity(PhoneBookActivity::class.java, shadowOf(hub).nextStartedActivity).setup().visible()
        val list = screen.get().binding.recyclerView
        Journey.idleUntil { list.childCount == 1 }
        Journey.tap(list.getChildAt(0).findViewById(R.id.button_edit_contact))
        Journey.idleUntil { screen.get().contactDialog?.binding != null }

        // The phone turns while the dialog is open: the screen and its dialog are made again.
        val book = screen.recreate().get()
        // The fragment is looked up by tag in the new activity, because recreation replaces the
        // old fragment instance.
        val dialog = { book.supportFragmentManager.findFragmentByTag("edit contact") as EditContactDialogFragment? }
        Journey.idleUntil { dialog()?.binding != null && book.adapter.currentList.size == 1 }
        dialog()!!.binding.nameInput.setText("Grandpa Joe")
        (dialog()!!.dialog as androidx.appcompat.app.AlertDialog).getButton(-1).performClick()
        val stored = { ParseQuery.getQuery(PhoneContact::class.java).whereEqualTo("watch", wearer).find() }
        Journey.idleUntil { stored().any { it.name == "Grandpa Joe" } }
        // A single stored name shows that the edit replaced the contact and did not add a second
        // one.
        assertEquals(listOf("Grandpa Joe"), stored().map { it.name })
    }
}
