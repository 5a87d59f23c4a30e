package com.teltatix.app.home.account.edit_profile

import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import com.teltatix.app.R
import testutil.AppBackend
import testutil.AppBackend.call
import testutil.FakeAndroidKeyStore
import testutil.memberInGraph

/** Edit profile, as the account tab opens it: the member's profile comes from the backend and a new shop name is saved there. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class EditProfileScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    @Test
    fun aNewShopNameIsSaved() {
        memberInGraph("081300008006")
        call("PUT", "/merchants", """{"merchantName":"Toko Maju","province":"DKI Jakarta","city":"Jakarta Selatan","address":"Jl. Melati 1"}""")

        val screen = Robolectric.buildActivity(EditMerchantProfileActivity::class.java).setup().get()
        val name = screen.findViewById<EditText>(R.id.et_merchant_name)
        AppBackend.await { name.text.toString().takeIf { it == "Toko Maju" } }
        assertEquals("Jakarta Selatan, DKI Jakarta", screen.findViewById<TextView>(R.id.tv_province_and_city).text.toString())
        name.setText("Toko Jaya")
        val save = screen.findViewById<View>(R.id.btn_next)
        assertEquals(true, save.isEnabled)
        save.performClick()
        AppBackend.await { save.isEnabled.takeIf { !it } } // disabled again once the backend answers

        val profile = call("GET", "/merchants/profile").getJSONObject("data")
        assertEquals("Toko Jaya", profile.getString("merchantName"))
        assertEquals("Jl. Melati 1", profile.getString("address"))
    }
}
