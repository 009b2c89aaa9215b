/*
 * Parse object storing a mobile network provider's name and country.
 */
package com.obvivel.momo.sim.model

import com.parse.ParseClassName
import com.parse.ParseObject
import com.parse.ktx.delegates.ParseDelegate

@ParseClassName("MnoProvider")
class MnoProvider: ParseObject() {

    /**
     * A null key makes the delegate use the property name.
     */
    var name: String by ParseDelegate<String>(null)
    var country: String by ParseDelegate<String>(null)
}
