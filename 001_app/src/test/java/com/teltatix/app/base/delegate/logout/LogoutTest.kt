package com.teltatix.app.base.delegate.logout

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.logout.LogoutView
import com.teltatix.app.base.AwanApplication
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testutil.AppBackend
import testutil.FakeAndroidKeyStore

/** The local logout with the real application and graph: the session goes, the GA id stays. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    @Test
    fun aLocalLogoutWipesTheSessionButKeepsTheGaId() {
        // The logout builds the graph's TLS clients, which read the trust store the backend writes.
        AppBackend.start()
        val app = ApplicationProvider.getApplicationContext<AwanApplication>()
        val stores = EntryPointAccessors.fromApplication(app, LogoutDelegation.LogoutEntryPoint::class.java).preferencesManager()
        stores.preferences.edit().putString("token", "abc").putString("gaId", "ga-1").commit()
        var done = false
        LogoutDelegation().apply {
            view = object : LogoutView {
                override fun onLogoutSuccess() { done = true }
                override fun onLogoutError(errorMsg: String) = error(errorMsg)
            }
        }.doLogout(app, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(done)
        assertNull(stores.preferences.getString("token", null))
        assertEquals("ga-1", stores.preferences.getString("gaId", null))
    }
}
