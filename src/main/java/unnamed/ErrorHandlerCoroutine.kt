package unnamed

import kotlinx.coroutines.flow.FlowCollector

// The caught error itself is ignored; the handler decides how to recover.
internal fun errorHandlerCoroutine(
    errorHandler: FlowErrorHandler
): suspend FlowCollector<Any?>.(Throwable) -> Unit = {
    FlowErrorHandler.handle(errorHandler)
}

/**
 * The toggled Boolean is ignored and only the receiver is passed on.
 */
internal val toggleCoroutine: suspend ToggleHandler.(Boolean) -> Any? = {
    ToggleHandler.onToggle(this)
}
