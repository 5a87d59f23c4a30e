/*
 * Provides one Room database per process, stored under the name "lender-merchant", with six DAO
 * accessors and alias methods that delegate to them. Callers obtain it through getInstance, which
 * builds it on first use.
 */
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

    abstract fun scheduleDao(): ScheduleStore
    abstract fun openAppLocationDao(): OpenAppLocationStore
    abstract fun onlineOrderDao(): OnlineOrderStore
    abstract fun notificationDao(): NotificationStore
    abstract fun lineOfCreditDao(): LineOfCreditStore
    abstract fun locationDao(): LocationStore

    // The same DAOs under the names that callers use.
    fun sixthDao(): ScheduleStore = scheduleDao()
    fun fourthDao(): OpenAppLocationStore = openAppLocationDao()
    fun fifthDao(): OnlineOrderStore = onlineOrderDao()
    fun thirdDao(): NotificationStore = notificationDao()
    fun firstDao(): LineOfCreditStore = lineOfCreditDao()
    fun secondDao(): LocationStore = locationDao()

    companion object {
        // Volatile makes a database written inside the lock visible to threads that read it
        // without locking.
        @Volatile
        private var instance: LocalDatabase? = null

        fun getInstance(context: Context): LocalDatabase {

            // Double-checked locking: once the database is built, the fast path skips the lock,
            // and the second check inside stops two racing threads from building two databases.
            return instance ?: synchronized(this) {
                // Uses the application context so the singleton holds no activity. The destructive
                // fallback wipes and recreates the tables when the schema version changes without
                // a migration.
                val get = instance ?: Room.databaseBuilder(
                        context.applicationContext,
                        LocalDatabase::class.java,
                        "lender-merchant"
                    )
                    .fallbackToDestructiveMigration()
                    .build()
                instance = get
                get
            }
        }

    }
}
