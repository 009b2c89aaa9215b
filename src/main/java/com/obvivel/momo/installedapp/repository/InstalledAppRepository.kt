/*
 * Declares a nested exception for connection failures with an optional message.
 */
package com.obvivel.momo.installedapp.repository

class InstalledAppRepository {
    class ConnectionException(message: String?) : Exception(message)
}
