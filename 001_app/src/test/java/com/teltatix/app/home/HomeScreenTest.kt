package com.teltatix.app.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.teltatix.app.R
import com.teltatix.app.auth.login.LoginActivity
import com.teltatix.app.base.AwanApplication
import io.reactivex.plugins.RxJavaPlugins
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLog
import testutil.FakeAndroidKeyStore
import testutil.headerlessService
import testutil.registerMember

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class HomeScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    private fun settle(times: Int = 60) = repeat(times) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }

    @Test
    fun explore() {
        ShadowLog.stream = System.out
        RxJavaPlugins.setErrorHandler { println("RXERR: $it"); it.printStackTrace(System.out) }
        val app = ApplicationProvider.getApplicationContext<AwanApplication>()
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val phone = "0813" + (System.currentTimeMillis() % 100000000).toString().padStart(8, '0')
        testutil.AppBackend.start()
        testutil.AppBackend.member(phone)
        testutil.AppBackend.call("POST", "/min-kyc/submissions", """{"ktpNo":"3171234567890${phone.takeLast(3)}","dateOfBirth":"1990-01-01","motherName":"Siti",
            "facilityType":"REGULAR","limit":2000000,"tenor":14,"supplierId":"SUP-001"}""")
        testutil.AppBackend.store.edit().remove("token").commit()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.inputPhoneNumber.setText(phone)
        login.inputPassword.setText("rahasia1")
        println("PREFS BEFORE LOGIN: " + testutil.AppBackend.store.all.keys)
        login.buttonLoginClick(login.inputPhoneNumber)
        var next: android.content.Intent? = null
        repeat(200) { if (next == null) { shadowOf(Looper.getMainLooper()).idle(); next = shadowOf(login).nextStartedActivity; Thread.sleep(50) } }
        println("LOGIN NEXT: $next")
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        settle()
        println("=== DASHBOARD ===")
        show(home.window.decorView)
        home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.profile
        settle()
        println("=== ACCOUNT ===")
        show(home.window.decorView)
        home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.dashboard
        settle()
        println("=== DASHBOARD AGAIN ===")
        show(home.window.decorView)
    }

    private fun show(view: View) {
        if (view.visibility != View.VISIBLE) return
        when {
            view is ViewRootForTest -> show(view.semanticsOwner.unmergedRootSemanticsNode)
            view is TextView && view.text.isNotBlank() -> println("SHOW: " + view.text)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) show(view.getChildAt(i))
    }

    private fun show(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")?.let { println("SHOW: $it") }
        node.children.forEach { show(it) }
    }
}
