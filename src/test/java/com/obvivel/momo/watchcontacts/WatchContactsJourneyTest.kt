package com.obvivel.momo.watchcontacts

import android.widget.EditText
import com.hbb20.CountryCodePicker
import com.google.android.material.textfield.TextInputLayout
import com.obvivel.momo.Journey
import com.obvivel.momo.R
import com.obvivel.momo.phonebook.PhoneBookActivity
import com.obvivel.momo.phonebook.model.phonecontact.PhoneContact
import com.obvivel.momo.watchcontacts.model.Contact
import com.parse.ParseObject
import com.parse.ParseQuery
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Watch settings row 11 from the app's start: a contact typed in is saved for the watch, and the watch is told. */
@RunWith(RobolectricTestRunner::class)
class WatchContactsJourneyTest {

    @Test
    fun aContactTypedInIsSavedAndSentToTheWatch() {
        val wearer = Journey.linkWatch(Journey.signIn(), model = 1)
        val hub = Journey.openWatchSettings(Journey.launch())
        hub.mBinding.itemContacts.root.performClick()
        val contacts: WatchContactsActivity = Journey.follow(hub)
        Journey.idleUntil { contacts.wearer != null }

        contacts.binding.fabAddManual.performClick()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.findViewById<TextInputLayout>(R.id.til_contact_name)!!.editText!!.setText("Grandma")
        dialog.findViewById<CountryCodePicker>(R.id.ccp)!!.setCountryForNameCode("US")
        dialog.findViewById<TextInputLayout>(R.id.til_contact_phone)!!.editText!!.setText("2015550123")
        dialog.getButton(-1).performClick()
        val stored = { ParseQuery.getQuery(Contact::class.java).whereEqualTo("watch", wearer).find() }
        Journey.idleUntil { stored().isNotEmpty() && contacts.contactAdapter.contacts.size == 1 }
        assertEquals("Grandma", stored().single().getString("name"))
        assertEquals("+12015550123", stored().single().getString("phone"))
    }

    @Test
    fun aPhoneBookWatchGetsTheContactTypedIn() {
        val wearer = Journey.linkWatch(Journey.signIn(), model = 6)
        val hub = Journey.openWatchSettings(Journey.launch())
        hub.mBinding.itemContacts.root.performClick()
        val book: PhoneBookActivity = Journey.follow(hub)
        Journey.idleUntil { book.viewModel.wearer != null }

        book.binding.fabAddManual.performClick()
        Journey.idleUntil { book.contactDialog?.binding != null }
        val fields = book.contactDialog!!.binding
        fields.nameInput.setText("Grandpa")
        fields.countryCodePicker.setCountryForNameCode("US")
        fields.phoneInput.setText("2015550124")
        (book.contactDialog!!.dialog as androidx.appcompat.app.AlertDialog).getButton(-1).performClick()
        val stored = { ParseQuery.getQuery(PhoneContact::class.java).whereEqualTo("watch", wearer).find() }
        Journey.idleUntil { stored().isNotEmpty() && book.adapter.currentList.size == 1 }
        assertEquals("Grandpa", stored().single().name)
        assertEquals("+12015550124", stored().single().phone)
    }
}
