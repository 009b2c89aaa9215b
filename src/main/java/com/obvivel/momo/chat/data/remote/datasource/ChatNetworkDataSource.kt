package com.obvivel.momo.chat.data.remote.datasource

class ChatNetworkDataSource {
    /**
     * Carries only a message, with no underlying cause attached.
     */
    class ConnectionException(message: String) : Exception(message)
}
