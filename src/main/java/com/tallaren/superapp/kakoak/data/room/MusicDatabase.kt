/*
 * Provides one lazily built Room database, shared by the whole process, that hands out the music
 * DAO.
 */
package com.tallaren.superapp.kakoak.data.room

import android.content.Context

import androidx.room.Room
import androidx.room.RoomDatabase

abstract class MusicDatabase : RoomDatabase() {

    abstract fun musicDao(): MusicDao

    companion object {

        /**
         * Volatile makes a write by one thread visible to threads reading outside the lock.
         */
        @Volatile
        private var INSTANCE: MusicDatabase? = null

        fun getInstance(context: Context): MusicDatabase {
            return INSTANCE ?: synchronized(this) {
                // Checked again inside the lock so two threads racing past the first check build
                // only one database.
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }
        }

        private fun buildDatabase(context: Context): MusicDatabase {
            return Room.databaseBuilder(
                context.applicationContext,
                MusicDatabase::class.java,
                "music_database"
            ).build()
        }
    }
}
