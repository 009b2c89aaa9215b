/*
 * Defines the Room database for local chat data: four entity tables, a DAO getter for each, and
 * hand-written steps that carry an older on-disk schema forward one version at a time. When Room
 * finds a stored version lower than the declared one, each Migration runs raw SQL on the open
 * database. A step from n to n+1 must leave the tables exactly as Room expects them at n+1. The
 * companion also holds a shared instance slot.
 */
package com.obvivel.momo.chat.data.local.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import unnamed.ChatDao
import unnamed.ChatEntity
import unnamed.ChatLastViewedEntity
import unnamed.ChatLastViewedDao
import unnamed.ContactSaver
import unnamed.GroupDao
import unnamed.GroupEntity
import unnamed.GroupMessageDao
import unnamed.GroupMessageEntity

/**
 * exportSchema is false, so Room writes no schema file. autoMigrations is empty, so every version
 * change rests on the Migration objects below.
 */
@Database(
    entities = [ChatEntity::class, GroupEntity::class, GroupMessageEntity::class, ChatLastViewedEntity::class],
    autoMigrations = [],
    version = 18,
    exportSchema = false
)
abstract class ChatDatabase : RoomDatabase() {
    abstract fun chatDao(): ChatDao
    abstract fun groupDao(): GroupDao
    abstract fun groupMessageDao(): GroupMessageDao
    abstract fun chatLastViewedDao(): ChatLastViewedDao

    companion object {
        /**
         * Volatile so that a database stored here by one thread is seen at once by the others.
         */
        @Volatile
        var instance: ChatDatabase? = null

        /**
         * Creates the last-viewed table at version 5, and IF NOT EXISTS lets the step run on a
         * database that already has it. The primary key pairs userId with chatType, so each user
         * keeps one row per chat type and a second insert with the same pair conflicts.
         */
        val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Create the new table with the correct schema
                database.execSQL(
                    """
                            CREATE TABLE IF NOT EXISTS chat_last_viewed (
                                `watchId` TEXT, 
                                `userId` TEXT NOT NULL, 
                                `contactId` INTEGER, 
                                `chatId` INTEGER, 
                                `groupId` INTEGER, 
                                `messageId` TEXT, 
                                `viewedAt` INTEGER NOT NULL, 
                                `chatType` TEXT NOT NULL, 
                                PRIMARY KEY(`userId`, `chatType`)
                            )
                            """.trimIndent()
                )
            }
        }

        val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // ADD COLUMN with no default leaves existing rows NULL, so the column must stay
                // nullable; the same holds for each single-column step below.
                database.execSQL("ALTER TABLE chats ADD COLUMN contactAvatarUpdatedAt INTEGER")
            }
        }
        val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE chats ADD COLUMN ownerAvatarUpdatedAt INTEGER")
            }
        }
        val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE chats ADD COLUMN isDeleted INTEGER")
            }
        }
        /**
         * Room needs a migration for every step on the path, so this empty step lets a version 8
         * file reach 9 with its data untouched.
         */
        val MIGRATION_8_9 = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // No schema change for this version.
            }
        }
        val MIGRATION_9_10 = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE group_messages ADD COLUMN contactId INTEGER")
            }
        }
        val MIGRATION_10_11 = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE chat_last_viewed ADD COLUMN isGroup INTEGER")
            }
        }
        val MIGRATION_11_12 = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE chat_last_viewed ADD COLUMN isDeleted INTEGER")
            }
        }

        val MIGRATION_12_13 = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE group_messages ADD COLUMN mediaDestination TEXT")
            }
        }

        val configuration: ContactSaver = ContactSaver(5)

    }
}
