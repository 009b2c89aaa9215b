/*
 * Carries the registration form's values between screens as a Parcelable and turns them into a
 * ParseUser ready for sign-up.
 */
package com.obvivel.momologin.register.utils

import android.os.Parcelable
import com.parse.ParseUser
import kotlinx.parcelize.Parcelize

@Parcelize
data class ParcelableRegisterData(
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
    val email: String,
    val password: String
) : Parcelable {
    /**
     * The email is used as both email and username, the other fields are stored under their own
     * keys, and acceptedNewTOS is always set to true.
     */
    fun toParseUser(): ParseUser {
        return ParseUser().apply {
            setEmail(this@ParcelableRegisterData.email)
            setUsername(this@ParcelableRegisterData.email)
            setPassword(password)
            put("firstName", firstName)
            put("lastName", lastName)
            put("phone", phoneNumber)
            put("acceptedNewTOS", true)
        }
    }
}
