package com.obvivel.momo.phonebook.model.phonecontact

import com.parse.ParseClassName
import com.parse.ParseFile
import com.parse.ParseObject
import com.parse.ktx.delegates.ParseDelegate
import com.obvivel.momo.models.Wearer

/**
 * A number in the phone book of a watch (the models that keep one), at its place in the list. One
 * contact may be the SOS contact; on some models a contact is marked as family.
 */
@ParseClassName("PhoneContact")
class PhoneContact : ParseObject() {
    var watch: Wearer? by ParseDelegate(null)
    var name: String? by ParseDelegate(null)
    var phone: String? by ParseDelegate(null)
    var image: ParseFile? by ParseDelegate(null)
    var isFamily: Boolean? by ParseDelegate("family")
    var sos: Boolean
        get() = getBoolean("sos")
        set(value) = put("sos", value)
    var position: Int
        get() = getInt("position")
        set(value) = put("position", value)
}
