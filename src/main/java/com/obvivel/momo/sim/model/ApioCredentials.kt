/*
 * Parse object of class ApioCredentials with one nullable text column, apioSubscriptionStatus.
 */
package com.obvivel.momo.sim.model

import com.parse.ParseClassName
import com.parse.ParseObject
import com.parse.ktx.delegates.ParseDelegate

@ParseClassName("ApioCredentials")
class ApioCredentials : ParseObject() {

    var apioSubscriptionStatus: String? by ParseDelegate()
}
