package com.obvivel.momo.watchcontacts.model

import com.parse.ParseClassName
import com.parse.ParseFile
import com.parse.ParseObject
import com.parse.ktx.delegates.ParseDelegate
import com.obvivel.momo.models.Wearer

/**
 * Representación de un Contact Object
 */
@ParseClassName("Contact")
class Contact: ParseObject() {
    /**
     * Each property is stored under a Parse field of the same name, so renaming a property changes
     * which column is read and written.
     */
    var name: String by ParseDelegate()
    var phone: String by ParseDelegate()
    var sos: Boolean by ParseDelegate()
    var chatEnabled: Boolean by ParseDelegate()
    var picture: ParseFile? by ParseDelegate()
    var position: Int by ParseDelegate() //Posición en la lista de contactos del Watch
    var watch: Wearer? by ParseDelegate()
}
