package unnamed

import com.obvivel.momo.addfirstwatch.model.remote.MobileNetworkOperator

/** Gives the operator of the SIM that a screen has at hand (the link-watch SIM step: the SIM just bought). */
class SimOperatorSource(private val source: () -> MobileNetworkOperator?) {
    suspend fun fetchOperator(): MobileNetworkOperator? = source()
}
