package unnamed

/** The e-mail and password of a log-in. */
class LoginCredentials(@JvmField val email: String?, @JvmField val password: String?)
