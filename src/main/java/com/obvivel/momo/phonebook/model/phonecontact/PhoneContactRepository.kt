package com.obvivel.momo.phonebook.model.phonecontact

import android.content.Context
import android.net.Uri
import com.parse.ParseException
import com.parse.ParseFile
import com.parse.ParseQuery
import com.obvivel.momo.models.Wearer

/**
 * Phone-book contacts of a watch, stored as Parse objects. Blocking calls: run them off the main
 * thread. A lost connection is thrown as [ConnectionException]. A photo is given by its address (a
 * file path or a content URI) and stored as the contact's image.
 */
class PhoneContactRepository(private val context: Context) {

    class ConnectionException(cause: Throwable) : Exception(cause)

    companion object {
        /** Throws e again, a lost connection as [ConnectionException]. */
        @JvmStatic
        fun handleError(e: Throwable): Nothing =
            throw if (e is ParseException && e.code == ParseException.CONNECTION_FAILED) ConnectionException(e) else e
    }

    fun fetchWearer(deviceId: String): Wearer = call {
        ParseQuery.getQuery(Wearer::class.java).whereEqualTo("deviceId", deviceId).first
    }

    fun getContacts(wearer: Wearer): List<PhoneContact> = call {
        ParseQuery.getQuery(PhoneContact::class.java).whereEqualTo("watch", wearer).orderByAscending("position").find()
    }

    /** Puts the name, number and photo (when given) into the contact, new or not, and saves it. */
    fun updateContact(contact: PhoneContact, name: String, phone: String, photoUrl: String?) = call {
        contact.name = name
        contact.phone = phone
        if (photoUrl != null) {
            contact.image = ParseFile(readPhoto(photoUrl))
        }
        contact.save()
    }

    fun setSos(contact: PhoneContact, sos: Boolean) = call {
        contact.sos = sos
        contact.save()
    }

    fun delete(contact: PhoneContact) = call { contact.delete() }

    private fun readPhoto(photoUrl: String): ByteArray {
        val uri = Uri.parse(photoUrl)
        val stream = if (uri.scheme == null) java.io.FileInputStream(photoUrl) else context.contentResolver.openInputStream(uri)!!
        return stream.use { it.readBytes() }
    }

    private fun <T> call(block: () -> T): T = try {
        block()
    } catch (e: ParseException) {
        if (e.code == ParseException.CONNECTION_FAILED) throw ConnectionException(e) else throw e
    }
}
