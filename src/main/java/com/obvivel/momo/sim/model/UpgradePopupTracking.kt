/*
 * Parse object of class UpgradePopupTracking with a nullable user pointer and two nullable dates,
 * popupClosedAt and ctaClickedAt.
 */
package com.obvivel.momo.sim.model

import com.parse.ParseClassName
import com.parse.ParseObject
import com.parse.ParseUser
import com.parse.ktx.delegates.ParseDelegate
import java.util.Date

@ParseClassName("UpgradePopupTracking")
class UpgradePopupTracking : ParseObject() {

    var user: ParseUser? by ParseDelegate()
    var popupClosedAt: Date? by ParseDelegate()
    var ctaClickedAt: Date? by ParseDelegate()
}
