/*
 * Parse object tying a stored payment card to a username, keeping the card details as plain
 * strings keyed by property name.
 */
package com.obvivel.momo.sim.model

import com.parse.ParseClassName
import com.parse.ParseObject
import com.parse.ktx.delegates.ParseDelegate

@ParseClassName("PaymentUserCard")
class PaymentUserCard: ParseObject() {

    /**
     * This field is separate from the Parse objectId of this record.
     */
    var cardId: String by ParseDelegate<String>(null)
    var username: String by ParseDelegate<String>(null)
    var country: String by ParseDelegate<String>(null)
    var type: String by ParseDelegate<String>(null)
    var brand: String by ParseDelegate<String>(null)
    var digits: String by ParseDelegate<String>(null)
}
