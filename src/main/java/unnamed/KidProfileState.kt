package unnamed

import com.obvivel.momo.addfirstwatch.model.remote.MobileNetworkOperator

/** The mobile network operators of the user's country, which the SIM steps offer. */
data class KidProfileState(val networkOperators: List<MobileNetworkOperator>)
