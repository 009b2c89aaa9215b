package unnamed

import com.obvivel.momologin.register.utils.ParcelableRegisterData

/** The outcome of the register form. */
sealed class RegisterResult

/** A valid form, whose data goes on to the terms of service. */
class RegisterSuccess(@JvmField val data: ParcelableRegisterData?) : RegisterResult()

/** A form that could not be sent, with the message to show. */
class RegisterFailure(@JvmField val message: String) : RegisterResult()
