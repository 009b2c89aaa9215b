/*
 * Supplies the concrete Room database: it gives Room the open delegate, the table names to watch
 * for changes, and empty auto-migration and type-converter lists, and it returns cached DAOs. Each
 * DAO is built by a lazy holder on first request and then reused for the life of this instance.
 * ChatDatabaseOpenHelper receives this object and starts change tracking through
 * initInvalidationTracker.
 */
package com.obvivel.momo.chat.data.local.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import unnamed.ChatDao
import unnamed.ChatDatabaseOpenHelper
import unnamed.ChatLastViewedDao
import unnamed.GroupDao
import unnamed.GroupMessageDao
import unnamed.HolderInitializer
import kotlin.reflect.KClass

@Suppress(names = arrayOf("DEPRECATION", "UNCHECKED_CAST"))
class ChatDatabase_Impl : ChatDatabase() {

    /**
     * Kotlin's lazy is synchronized by default, so two threads asking at once still get one
     * ChatDao; each holder is given a different number from 0 to 3.
     */
    private val chatDaoHolder: Lazy<ChatDao> = lazy(HolderInitializer(this, 0))

    private val groupDaoHolder: Lazy<GroupDao> = lazy(HolderInitializer(this, 1))

    private val groupMessageDaoHolder: Lazy<GroupMessageDao> = lazy(HolderInitializer(this, 2))

    private val chatLastViewedDaoHolder: Lazy<ChatLastViewedDao> = lazy(HolderInitializer(this, 3))

    /**
     * Returns nothing, matching the empty autoMigrations list in the annotation.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        return ArrayList()
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // There are no shadow tables or views, so both maps stay empty and only the four named
        // tables are watched.
        val shadowTablesMap: LinkedHashMap<String, String> = LinkedHashMap()
        val viewTables: LinkedHashMap<String, Set<String>> = LinkedHashMap()
        return InvalidationTracker(this, shadowTablesMap, viewTables,
                "ChatEntity", "GroupEntity", "GroupMessageEntity", "ChatLastViewed")
    }

    override fun createOpenDelegate(): RoomOpenDelegateMarker {
        return ChatDatabaseOpenHelper(this)
    }

    /** Lets ChatDatabaseOpenHelper start table-change tracking when the database opens. */
    fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

    override fun clearAllTables() {
        // false tells Room there are no foreign keys to defer while clearing the same four tables
        // the tracker watches.
        performClear(false, "ChatEntity", "GroupEntity", "GroupMessageEntity", "ChatLastViewed")
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        return LinkedHashSet()
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        // Each DAO maps to an empty list, so the builder needs no type converters.
        val result: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
        result.put(ChatDao::class, emptyList())
        result.put(GroupDao::class, emptyList())
        result.put(GroupMessageDao::class, emptyList())
        result.put(ChatLastViewedDao::class, emptyList())
        return result
    }

    public override fun chatDao(): ChatDao {
        return chatDaoHolder.value
    }

    public override fun groupDao(): GroupDao {
        return groupDaoHolder.value
    }

    public override fun groupMessageDao(): GroupMessageDao {
        return groupMessageDaoHolder.value
    }

    public override fun chatLastViewedDao(): ChatLastViewedDao {
        return chatLastViewedDaoHolder.value
    }
}
