/*
 * Parse object of class SubscriptionPlan holding a plan's display and billing details as delegated
 * properties, plus pointers to its MnoProvider and PaymentProvider.
 */
package com.obvivel.momo.sim.model

import com.parse.ParseClassName
import com.parse.ParseFile
import com.parse.ParseObject
import com.parse.ktx.delegates.ParseDelegate

@ParseClassName("SubscriptionPlan")
class SubscriptionPlan : ParseObject() {

    var title: String by ParseDelegate()
    var planDescription: String? by ParseDelegate()
    var currency: String by ParseDelegate()
    var currencyCode: String by ParseDelegate()
    var billingPeriod: String by ParseDelegate()
    var billingPeriodType: String by ParseDelegate()
    var priceStrike: String? by ParseDelegate()
    var backgroundImageColors: String? by ParseDelegate()
    /**
     * The logo is a ParseFile reference; its bytes are fetched separately through ParseFile.
     */
    var logo: ParseFile? by ParseDelegate()
    var data: String? by ParseDelegate()
    var calls: String? by ParseDelegate()
    var warranty: String? by ParseDelegate()
    var planUrl: String? by ParseDelegate()
    /**
     * Nullable Boolean, so callers compare it with true rather than using it directly as a
     * condition.
     */
    var isQA: Boolean? by ParseDelegate()
    var mnoProvider: MnoProvider by ParseDelegate()
    var paymentProvider: PaymentProvider by ParseDelegate()

    /** Stored numbers may come back as any Number. */
    val price: Float
        get() = (get("price") as Number?)?.toFloat() ?: 0f

    /** The message to confirm before moving to this plan; none moves at once. */
    var planTransitionMessage: String? by ParseDelegate()
}
