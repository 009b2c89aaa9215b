package com.obvivel.momo.addfirstwatch.model.remote

import com.parse.ParseClassName
import com.parse.ParseFile
import com.parse.ParseObject
import com.parse.ktx.delegates.ParseDelegate

/**
 * A mobile network operator that a watch's SIM can belong to, with its logo and the extra
 * activation steps that some operators need.
 */
@ParseClassName("MobileNetworkOperator")
class MobileNetworkOperator : ParseObject() {

    var name: String? by ParseDelegate<String?>(null)
    var logo: ParseFile? by ParseDelegate<ParseFile?>(null)
    var extraActivationText: String? by ParseDelegate<String?>(null)
    var extraActivationGif: ParseFile? by ParseDelegate<ParseFile?>(null)

    val hasExtraActivationSteps: Boolean get() = getBoolean("hasExtraActivationSteps")
}
