package unnamed

/** Posted to the chat screens' SimSetupViewModel.events when the chat list has to be loaded again. */
class Event(@JvmField val content: Any?)
