package com.teltatix.app.room.database

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.teltatix.app.geolocation.location.GeoLocationConfigEntry
import com.teltatix.app.geolocation.location.GeoLocationConfigSlotEntry
import com.teltatix.app.network.model.NotificationEntities
import com.teltatix.app.network.model.schedule.ScheduleEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalDatabaseTest {
    private lateinit var db: LocalDatabase

    @Before
    fun open() {
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), LocalDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun close() = db.close()

    private fun note(title: String) = NotificationEntities(title = title, messages = "m", url = null, timeCreated = "t")

    @Test
    fun notificationsTrimToTheFiveNewestAndReadNewestFirst() {
        val dao = db.thirdDao()
        (1..8).forEach { dao.saveNotifications(note("n$it")) }

        dao.clearNotifications()

        assertEquals(listOf("n8", "n7", "n6", "n5", "n4"), dao.getUnreadNotifications()!!.map { it.title })
        assertEquals(listOf("n8"), dao.getNotifications()!!.map { it.title })
        assertEquals(listOf("n8"), runBlocking { dao.observeNotifications().first() }.map { it.title })
        assertNull(dao.getUnreadNotifications()!!.first().url)

        dao.markAllRead()
        assertTrue(dao.getUnreadNotifications()!!.isEmpty())
    }

    @Test
    fun scheduleIsSavedUpdatedAndCleared() {
        val dao = db.sixthDao()
        assertNull(dao.getSchedule())

        dao.saveSchedule(ScheduleEntity(active = true, trxScheduleStatus = "WAITING", id = 3))
        dao.updateSchedule(ScheduleEntity(active = false, trxScheduleStatus = "DONE", id = 3))

        val stored = dao.getSchedule()!!
        assertEquals(false, stored.active)
        assertEquals("DONE", stored.trxScheduleStatus)
        dao.clearSchedule()
        assertNull(dao.getSchedule())
    }

    @Test
    fun locationConfigKeepsItsSlots() = runBlocking {
        val slot = GeoLocationConfigSlotEntry().apply { put("start", "08:00"); put("end", "17:00") }
        db.secondDao().updateGeoConfig(GeoLocationConfigEntry(listOf(slot), 3600, 100))

        val stored = db.secondDao().getRecentLocations().single()
        assertEquals(3600L, stored.interval)
        assertEquals(100, stored.priorityCode)
        assertEquals("17:00", stored.slots.single()["end"])
    }
}
