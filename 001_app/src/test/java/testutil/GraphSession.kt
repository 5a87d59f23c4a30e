package testutil

import androidx.test.core.app.ApplicationProvider
import com.teltatix.app.base.AwanApplication
import com.teltatix.app.base.delegate.logout.LogoutDelegation
import dagger.hilt.android.EntryPointAccessors

/** A member registered at the local backend, with the session as the login leaves it in the graph's preferences. */
fun memberInGraph(phone: String): AwanApplication {
    AppBackend.start()
    AppBackend.member(phone)
    val app = ApplicationProvider.getApplicationContext<AwanApplication>()
    EntryPointAccessors.fromApplication(app, LogoutDelegation.LogoutEntryPoint::class.java).preferencesManager()
        .preferences.edit().putString("token", AppBackend.store.getString("token", null)).commit()
    return app
}
