/*
 * Queries the picked contact's URI for its id, display name and photo URI, then queries the
 * phone-number table for rows with that contact id. It takes the first row of each query and
 * returns the three values.
 */
package com.obvivel.momo.phonebook.model.phonecontact

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import unnamed.DeviceContact

/** Reads a contact that the user picked from the phone's contacts: its name, number and photo. */
class DeviceContactReader(private val context: Context) {

    fun readContact(uri: Uri): DeviceContact {
        var name: String? = null
        var photoUri: String? = null
        var id: String? = null
        // Only the first row is read. An empty or null cursor leaves id, name and photo URI all
        // null.
        context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                id = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID))
                name = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME))
                photoUri = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.PHOTO_URI))
            }
        }
        var phone: String? = null
        // If the first query found no row, id is still null here and is passed unchanged as the
        // selection argument.
        context.contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", arrayOf(id), null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                // No sort order is given, so a contact with several numbers yields whichever row
                // the provider returns first.
                phone = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER))
            }
        }
        // Any value that was not found is passed on as null.
        return DeviceContact(name, phone, photoUri)
    }
}
