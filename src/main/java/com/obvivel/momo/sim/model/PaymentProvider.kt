/*
 * Parse object describing a payment provider, with its name, country and a Stripe customer portal
 * URL.
 */
package com.obvivel.momo.sim.model

import com.parse.ParseClassName
import com.parse.ParseObject
import com.parse.ktx.delegates.ParseDelegate

@ParseClassName("PaymentProvider")
class PaymentProvider: ParseObject() {

    var name: String by ParseDelegate<String>(null)
    var country: String by ParseDelegate<String>(null)
    /**
     * Keyed by the property name, like the other fields.
     */
    var stripeCustomerPortalUrl: String by ParseDelegate<String>(null)
}
