package unnamed

import com.parse.ParseUser

/** The outcome of a sign-up or log-in, which tells the login screens where to go next. */
sealed class LoginResult

/** A user signed in through another service who has no account yet: the terms come next. */
class NewUserResult(@JvmField val user: ParseUser?) : LoginResult()

/** The account lacks data the app needs: the missing-data form comes next. */
object MissingDataResult : LoginResult()

/** The user is signed in with all the data needed: the login ends. */
object LoginCompleteResult : LoginResult()

/** The sign-up or log-in failed; [message] is the string resource to show. */
class LoginErrorResult(@JvmField val message: Int) : LoginResult()

/** A Google sign-in that failed: no credential, a refused token, or no Google client id. */
class LoginFailure(@JvmField val error: Exception) : LoginResult()

/** A Google sign-in asked for while another one is still running. */
object LoginStatus : LoginResult()

/** A Google sign-in the server accepted, with the account it belongs to. */
class LoginSuccess(@JvmField val user: ParseUser) : LoginResult()
