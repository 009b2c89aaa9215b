package unnamed

import com.obvivel.momo.models.WatchUser
import com.obvivel.momo.models.Wearer

/** The watch of the relation, by the name its Java callers use (the getter of WatchUser.watch). */
fun WatchUser.getWatch(): Wearer? = watch
