/*
 * Parse object of class Sim tying an iccId to its MnoProvider and PaymentProvider, with an
 * optional MobileNetworkOperator pointer.
 */
package com.obvivel.momo.sim.model

import com.parse.ParseClassName
import com.parse.ParseObject
import com.parse.ktx.delegates.ParseDelegate
import com.obvivel.momo.addfirstwatch.model.remote.MobileNetworkOperator

@ParseClassName("Sim")
class Sim : ParseObject() {

    var iccId: String by ParseDelegate()
    var mnoProvider: MnoProvider by ParseDelegate()
    var paymentProvider: PaymentProvider by ParseDelegate()
    var networkOperator: MobileNetworkOperator? by ParseDelegate()
}
