package unnamed

/*
 * The named-argument forms of the analytics contexts ([SimContext], [AddWatchContext]) and loggers
 * that the Kotlin view models call. The contexts are Java classes, so each form here builds, copies
 * or logs through the Java constructor and members, naming the fields as its callers do.
 */

/** The SIM centre's form: session id, feature area and entry source are the flow id, type and entry point. */
fun SimContext(
    sessionId: String,
    featureArea: String,
    entrySource: String?,
    screen: String,
    country: String?,
    watchModel: String?,
    paymentProvider: String?,
    billingPeriodType: String?,
    vararg none: Unit,
): SimContext = SimContext(sessionId, featureArea, entrySource, screen, country, watchModel, paymentProvider, billingPeriodType)

/** The new-subscription flow's form: the step id is the screen, the model the watch model. */
fun SimContext(
    flowId: String,
    flowType: String,
    entryPoint: String?,
    stepId: String?,
    country: String?,
    model: String?,
    paymentProvider: String?,
    billingPeriod: String?,
    vararg none: Byte,
): SimContext = SimContext(flowId, flowType, entryPoint, stepId, country, model, paymentProvider, billingPeriod)

/** The SIM transfer's form (EventData). */
fun EventData(
    sessionId: String,
    offerType: String,
    channel: String?,
    screenName: String,
    simCountry: String?,
    deviceModelName: String?,
    paymentMethod: String?,
    billingCycle: String?,
    vararg none: Short,
): SimContext = SimContext(sessionId, offerType, channel, screenName, simCountry, deviceModelName, paymentMethod, billingCycle)

/** A copy with another country, payment provider or billing period. */
fun SimContext.copy(
    country: String? = this.country,
    paymentProvider: String? = this.paymentProvider,
    billingPeriod: String? = this.billingPeriod,
): SimContext = SimContext(flowId, flowType, entryPoint, screen, country, watchModel, paymentProvider, billingPeriod)

/** A copy with another country, under the SIM transfer's name for it. */
fun SimContext.copy(simCountry: String?, vararg none: Unit): SimContext =
    SimContext(flowId, flowType, entryPoint, screen, simCountry, watchModel, paymentProvider, billingPeriod)

/** Logs a SIM event; the named form of [FirebaseAnalyticsLogger.logFlowEvent]. */
fun FirebaseAnalyticsLogger.logFlowEvent(event: String, context: SimContext?, params: Map<String, Any?> = emptyMap()) =
    logFlowEvent(event, context, params)

/** Logs a SIM event under the name the new-subscription and transfer view models use. */
fun FirebaseAnalyticsLogger.logEvent(event: String, context: SimContext?, params: Map<String, Any?>) =
    logFlowEvent(event, context, params)

/** The add-watch flow's form: the source is the country. */
fun AddWatchContext(
    flowId: String,
    screen: String?,
    source: String?,
    watchModel: String?,
    simPath: String?,
    vararg none: Unit,
): AddWatchContext = AddWatchContext(flowId, screen, source, watchModel, simPath)

/** The SIM flow's add-watch form: the user id names the flow, the context the screen. */
fun AddWatchContext(
    userId: String,
    context: String?,
    country: String?,
    watch: String?,
    prevScreen: String?,
    vararg none: Byte,
): AddWatchContext = AddWatchContext(userId, context, country, watch, prevScreen)

/** The country under the name the add-watch view model reads. */
val AddWatchContext.source: String? get() = country
