/*
 * Parse object of class SimDiscountCampaign pointing at an MnoProvider with a discount percentage.
 */
package com.obvivel.momo.sim.model

import com.parse.ParseClassName
import com.parse.ParseObject
import com.parse.ktx.delegates.ParseDelegate

@ParseClassName("SimDiscountCampaign")
class SimDiscountCampaign : ParseObject() {

    var mnoProvider: MnoProvider by ParseDelegate()

    /**
     * Any stored Number reads as a Float, so a stored 15 gives 15.0f; a missing value gives 0f.
     */
    val discountPercentage: Float
        get() = (get("discountPercentage") as Number?)?.toFloat() ?: 0f
}
