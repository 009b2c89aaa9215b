/*
 * Declares the insert that the Room implementation runs, with insertAdapter supplying the SQL and
 * the value binding for each ContactRequest.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import com.obvivel.momo.db.ContactRequest

/** The access requests to watches stored in MomoDatabase (table ContactRequest). */
abstract class ContactRequestDao {

    @JvmField
    val insertAdapter = object : EntityInsertAdapter<ContactRequest>() {
        // On a key conflict the stored row is replaced instead of the insert failing.
        override fun createQuery(): String = "INSERT OR REPLACE INTO `ContactRequest` (`watchId`,`status`) VALUES (?,?)"

        override fun bind(statement: SQLiteStatement, entity: ContactRequest) {
            // Placeholders are 1-based and follow the column order of the query. Status is widened
            // to a long for bindLong.
            statement.bindText(1, entity.watchId)
            statement.bindLong(2, entity.status.toLong())
        }
    }

    abstract suspend fun insert(request: ContactRequest)
}
