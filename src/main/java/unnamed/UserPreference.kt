package unnamed

import com.parse.ParseUser

/**
 * The signed-in user's settings as stored on the user (for example "imperial": distances in
 * feet); false when unset or when no one is signed in.
 */
class UserPreference {
    fun getBoolean(key: String): Boolean = ParseUser.getCurrentUser()?.getBoolean(key) ?: false
}
