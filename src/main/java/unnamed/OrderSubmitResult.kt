package unnamed

/** The request-SIM order's results that SimOrderSubmitter publishes in the view model's resultState. */
object OrderSubmitSuccess

object OrderSubmitError
