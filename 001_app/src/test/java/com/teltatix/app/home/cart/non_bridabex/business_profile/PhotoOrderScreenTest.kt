package com.teltatix.app.home.cart.non_bridabex.business_profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltatix.app.R
import com.teltatix.app.home.cart.add_item_product.submitresult.SubmitResultItemProductActivity
import com.teltatix.app.home.cart.payment_method.PaymentMethodOnlineOrderActivity
import com.teltatix.app.home.dashboard.select_supplier.SelectSupplierActivity
import com.teltatix.app.home.dashboard.select_supplier.location.SupplierLocationActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import testutil.AppBackend
import testutil.AppBackend.call
import testutil.FakeAndroidKeyStore
import testutil.memberInGraph
import testutil.row

/**
 * An order by photo as the cart's camera hands it on: the store form takes the supplier and the
 * owner and store names, saves them at the backend, and the payment screen sends the photo order.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class PhotoOrderScreenTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = FakeAndroidKeyStore.install()
    }

    @Test
    fun theStoreFormSavesTheProfileAndThePhotoOrderIsSent() {
        val app = memberInGraph("081300009003")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.FOREGROUND_SERVICE_LOCATION)
        val photo = File(app.cacheDir, "nota.jpg").apply {
            outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }

        val form = Robolectric.buildActivity(BusinessProfileActivity::class.java, Intent(app, BusinessProfileActivity::class.java)
            .putExtra("imagePath", arrayOf(photo.path))).setup().get()
        AppBackend.await { form.dataExist.takeIf { it == false } } // a new store types its names
        form.findViewById<View>(R.id.selectSupplierButton).performClick()
        val pickSupplier = shadowOf(form).nextStartedActivity
        val select = Robolectric.buildActivity(SelectSupplierActivity::class.java, pickSupplier).setup().get()
        select.findViewById<View>(R.id.tv_supplier_address).performClick()
        val pickPlace = shadowOf(select).nextStartedActivity
        val location = Robolectric.buildActivity(SupplierLocationActivity::class.java, pickPlace).setup().get()
        val places = location.findViewById<RecyclerView>(R.id.rv_locations)
        places.row(0).performClick()
        AppBackend.await { places.row(0).takeIf { it.findViewById<TextView>(R.id.tv_place_name).text.toString() == "Jakarta Selatan" } }.performClick()
        shadowOf(select).receiveResult(pickPlace, Activity.RESULT_OK, shadowOf(location).resultIntent)
        select.findViewById<RecyclerView>(R.id.rv_suppliers_list).row(0).findViewById<View>(R.id.btn_select_supplier).performClick()
        AppBackend.await { select.isFinishing.takeIf { it } }
        shadowOf(form).receiveResult(pickSupplier, Activity.RESULT_OK, shadowOf(select).resultIntent)
        assertEquals("Grosir Sumber Makmur", form.findViewById<TextView>(R.id.supplierNameTextView).text.toString())

        form.findViewById<EditText>(R.id.owner_name_et).setText("Siti Aminah")
        form.findViewById<EditText>(R.id.store_name_et).setText("Toko Maju")
        form.findViewById<View>(R.id.button_submit).performClick()
        val toPayment = AppBackend.await { shadowOf(form).nextStartedActivity }
        assertEquals("new", toPayment.getStringExtra("resources"))
        assertEquals("Siti Aminah", call("GET", "/merchants/profile").getJSONObject("data").getString("ownerName"))

        val pay = Robolectric.buildActivity(PaymentMethodOnlineOrderActivity::class.java, toPayment).setup().get()
        AppBackend.await { pay.findViewById<View>(R.id.submit_button).isEnabled.takeIf { it } }
        pay.findViewById<View>(R.id.submit_button).performClick()
        val done = AppBackend.await { shadowOf(pay).nextStartedActivity }
        assertEquals(SubmitResultItemProductActivity::class.java.name, done.component?.className)
        val order = call("GET", "/orders/history").getJSONObject("data").getJSONArray("data").getJSONObject(0)
        assertEquals(done.getIntExtra("orderId", -1), order.getInt("orderId"))
        assertEquals("PLACED" to "SUP-001", order.getString("orderStatus") to order.getString("supplierId"))
        assertTrue(order.getJSONArray("orderImages").getJSONObject(0).getString("path").startsWith("data:image/jpeg;base64,/9j/"))
    }
}
