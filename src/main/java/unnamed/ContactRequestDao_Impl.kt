/*
 * Implements insert on the given database by passing a DispatchTask2, built with 3, this DAO and
 * the request, to Room's suspending helper.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import com.obvivel.momo.db.ContactRequest
import kotlin.reflect.KClass

class ContactRequestDao_Impl(val database: RoomDatabase) : ContactRequestDao() {

    override suspend fun insert(request: ContactRequest) {
        // The insert runs as a write, not read-only, inside a transaction.
        performSuspending(database, false, true, DispatchTask2(3, this, request))
    }

    companion object {
        /**
         * No type converters are needed.
         */
        @JvmStatic
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
