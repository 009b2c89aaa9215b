package com.obvivel.momo.watchrequests.model

/** The permission saves' errors: a lost connection is told apart from other failures. */
class UserPermissionRepository {

    class ConnectionException(message: String) : Exception(message)
}
