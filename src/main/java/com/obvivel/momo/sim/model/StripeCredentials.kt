/*
 * Parse-stored record tying a user and SIM to a Stripe customer and subscription; each property
 * reads and writes the Parse field named after it.
 */
package com.obvivel.momo.sim.model

import com.parse.ParseClassName
import com.parse.ParseObject
import com.parse.ParseUser
import com.parse.ktx.delegates.ParseDelegate

/**
 * Objects of this class are saved and queried under the Parse class name StripeCredentials.
 */
@ParseClassName("StripeCredentials")
class StripeCredentials() : ParseObject() {

    var stripeCustomerId: String by ParseDelegate()
    var stripeSubscriptionId: String by ParseDelegate()
    var iccId: String by ParseDelegate()
    var subscriptionStatus: String by ParseDelegate()
    var stripeSubscriptionData: HashMap<Any, Any> by ParseDelegate()
    var country: String by ParseDelegate()
    var sim: Sim by ParseDelegate()
    var user: ParseUser by ParseDelegate()
}
