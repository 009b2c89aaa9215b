package com.obvivel.momo.sim.model

import com.parse.ParseClassName
import com.parse.ParseObject
import com.parse.ktx.delegates.ParseDelegate
import com.obvivel.momo.models.Wearer
import unnamed.PaymentStatus
import unnamed.SubscriptionStatus
import java.util.Date

/**
 * A SIM subscription of one watch. status and paymentStatus hold the constant names (the server's "ACTIVATED" reads as ACTIVE).
 */
@ParseClassName("Subscription")
class Subscription : ParseObject() {

    var plan: SubscriptionPlan by ParseDelegate()
    var watch: Wearer by ParseDelegate()
    var sim: Sim by ParseDelegate()
    var subscriber: SubscriptionsUserInfo by ParseDelegate()
    var paymentProvider: PaymentProvider by ParseDelegate()
    var iccId: String by ParseDelegate()
    var msisdn: String? by ParseDelegate()
    var status: String? by ParseDelegate()
    var remoteId: String? by ParseDelegate()
    var portalLink: String? by ParseDelegate()
    var paymentLink: String? by ParseDelegate()
    var activatedAt: Date? by ParseDelegate()
    var terminatedAt: Date? by ParseDelegate()
    var stripeCredentials: StripeCredentials? by ParseDelegate()
    var apioCredentials: ApioCredentials? by ParseDelegate()

    val subscriptionStatus: SubscriptionStatus?
        // The server stores an active subscription as "ACTIVATED" (as the detail and upgrade checks read it).
        get() = if (status == "ACTIVATED") SubscriptionStatus.ACTIVE else SubscriptionStatus.values().firstOrNull { it.name == status }

    val paymentStatus: PaymentStatus?
        get() = PaymentStatus.values().firstOrNull { it.name == getString("paymentStatus") }

    val isPending: Boolean
        get() = paymentStatus == PaymentStatus.PENDING

    /** The id of the subscription's plan, as the plan upgrade screen reads it. */
    val currentPlanId: String?
        get() = plan.objectId

    /** Whether the subscription is in its free trial, and the days left of it. */
    val isTrial: Boolean
        get() = getBoolean("isTrial")

    val daysLeftInFreeTrial: Int
        get() = getInt("daysLeftInFreeTrial")
}
