package unnamed

import com.obvivel.momo.models.WatchUser

/**
 * One linked watch of the main screen: the WatchUser row of the current user, with its watch.
 */
class WatchEntry(@JvmField val watchUser: WatchUser)
