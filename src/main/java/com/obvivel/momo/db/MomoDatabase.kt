/*
 * Abstract Room database exposing the contact-request DAO, plus a nullable shared instance slot
 * and a migration constant.
 */
package com.obvivel.momo.db

import androidx.room.RoomDatabase
import unnamed.ContactRequestDao
import unnamed.DatabaseMigration

abstract class MomoDatabase : RoomDatabase() {
    abstract fun contactRequestDao(): ContactRequestDao

    companion object {
        var instance: MomoDatabase? = null

        @JvmField
        val MIGRATION_1_2 = DatabaseMigration(1, 2, 19)
    }
}
