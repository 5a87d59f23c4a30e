package com.teltatix.app.room.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.local.dao.LineOfCreditStore
import app.local.dao.LocationStore
import app.local.dao.NotificationStore
import app.local.dao.OnlineOrderStore
import app.local.dao.OpenAppLocationStore
import app.local.dao.ScheduleStore

abstract class LocalDatabase : RoomDatabase() {

    abstract fun sixthDao(): ScheduleStore
    abstract fun fourthDao(): OpenAppLocationStore
    abstract fun fifthDao(): OnlineOrderStore
    abstract fun thirdDao(): NotificationStore
    abstract fun firstDao(): LineOfCreditStore
    abstract fun secondDao(): LocationStore

    companion object {
        /**
         * Volatile, so a database published under the lock is seen by other threads' unlocked
         * reads.
         */
        @Volatile
        private var instance: LocalDatabase? = null

        fun getInstance(context: Context): LocalDatabase {

            return instance ?: synchronized(this) {
                // Uses the application context so the singleton never holds an activity.
                // Destructive fallback drops and recreates tables on an unmigrated version change,
                // losing stored rows.
                val get = Room.databaseBuilder(
                        context.applicationContext,
                        LocalDatabase::class.java,
                        "teltatix-merchant"
                    )
                    .fallbackToDestructiveMigration()
                    .build()
                instance = get
                get
            }
        }

    }
}
