package com.obvivel.momo.usersettings.model

/** The user settings lookup's errors: a lost connection is told apart from other failures. */
class UserSettingsRepository {

    class ConnectionException(message: String) : Exception(message)
}
