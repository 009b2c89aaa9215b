/*
 * Creates watch contacts and phone contacts for a wearer on the Parse backend. Both methods first
 * upload an optional bitmap as a PNG ParseFile and then build and save the contact. addContact
 * also adds the contact to the wearer's "contacts" relation and saves the wearer. addPhoneContact
 * instead links the wearer through a pointer built from its object id.
 */
package unnamed

import android.graphics.Bitmap
import com.parse.ParseFile
import com.parse.ParseObject
import com.parse.coroutines.suspendSave
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.phonebook.model.phonecontact.PhoneContact
import com.obvivel.momo.watchcontacts.model.Contact
import java.io.ByteArrayOutputStream

class SdkAdapter(val type: Int) {

    suspend fun addContact(
        wearer: Wearer,
        name: String?,
        phone: String?,
        bitmap: Bitmap?,
        sos: Boolean,
        chatEnabled: Boolean
    ): Contact {
        var image: ParseFile? = null
        if (bitmap != null) {
            val stream = ByteArrayOutputStream()
            // PNG is lossless, so compress ignores the quality value of 50.
            bitmap.compress(Bitmap.CompressFormat.PNG, 50, stream)
            val byteArray = stream.toByteArray()
            image = ParseFile(byteArray)
            // Uploads the file on the calling thread, before the contact that points to it is
            // saved.
            image.save()
        }
        val contact = Contact()
        contact.apply {
            // A null name or phone throws here, after any picture has already been uploaded.
            this.name = name!!
            this.phone = phone!!
            this.sos = sos
            this.chatEnabled = chatEnabled
            this.watch = wearer
            this.picture = image
        }
        // The contact is saved first, so if the wearer's save then fails, the contact stays saved
        // but is not in the relation.
        contact.suspendSave()
        wearer.getRelation<Contact>("contacts").add(contact)
        wearer.suspendSave()
        return contact
    }

    suspend fun addPhoneContact(
        wearer: Wearer,
        name: String?,
        phone: String?,
        bitmap: Bitmap?,
        sos: Boolean
    ) {
        var image: ParseFile? = null
        if (bitmap != null) {
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 50, stream)
            val byteArray = stream.toByteArray()
            image = ParseFile(byteArray)
            image.save()
        }
        val phoneContact = PhoneContact()
        phoneContact.apply {
            this.position = 0
            this.name = name
            this.phone = phone
            this.sos = sos
            this.image = image
            val obj = ParseObject.createWithoutData("Wearer", wearer.objectId)
            // The cast succeeds only if Wearer is the subclass registered for the "Wearer" class
            // name.
            this.watch = obj as Wearer
        }
        phoneContact.suspendSave()
    }

}
