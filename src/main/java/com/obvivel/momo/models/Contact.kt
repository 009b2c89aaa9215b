/*
 * Parse-backed contact record whose name, phone, sos and chatEnabled properties read and write
 * same-named fields through ParseDelegate.
 */
package com.obvivel.momo.models

import com.parse.ParseClassName
import com.parse.ParseObject

@Suppress("Unused")
@ParseClassName("Contact")
class Contact: ParseObject() {
    var name: String by ParseDelegate()
    var phone: String by ParseDelegate()
    var sos: Boolean by ParseDelegate()
    var chatEnabled: Boolean by ParseDelegate()
}
