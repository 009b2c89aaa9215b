package unnamed

/** A message for the user, as a string resource. */
class ToastMessage(@JvmField val message: Int)

/** An account saved with all its data. */
object SignUpSuccess
