/*
 * Plain Exception subclass whose only state is an optional message, null by default.
 */
package com.obvivel.momo.sim.repository

class WatchUserNotActiveException(message: String? = null) : Exception(message)
