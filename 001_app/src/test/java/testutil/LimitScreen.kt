package testutil

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltatix.app.R
import com.teltatix.app.stilib.ui.activity.kyc.regular.changelimit.ChangeLoanLimitActivity
import com.teltatix.app.stilib.ui.activity.kyc.regular.changelimit.regular.RegularLimitFragment
import com.teltatix.app.stilib.ui.dialog.spinner.ListPickerDialogObject
import com.teltatix.app.stilib.ui.dialog.spinner.ListPickerDialogTenor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * On the limit screen [opened] starts, which opens with no alert: with the member's supplier, which
 * takes an optional sales code, the facility is fixed, else the first one is picked (either a range
 * up to 20 million); then the amount and the 14-day tenor, which the field then shows, and the
 * request is sent (after [refused], if given, is typed first and turned down).
 */
fun requestLimit(opened: Intent, amount: String, supplierWithSalesCode: Boolean, refused: String? = null) {
    val before = ShadowAlertDialog.getLatestAlertDialog() // an alert the screen before left up (home's, say)
    val screen = Robolectric.buildActivity(ChangeLoanLimitActivity::class.java, opened).setup().get()
    val page = AppBackend.await { screen.supportFragmentManager.fragments.filterIsInstance<RegularLimitFragment>().firstOrNull()?.takeIf { it.facilityTypeResponse != null } }
    val facility = page.requireView().findViewById<View>(R.id.facility_type_layout)
    fun shownAlert() = ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it !== before && it.isShowing }
    if (supplierWithSalesCode) { // the sales-code decision fixes the facility, or an alert shows
        AppBackend.await { facility.takeIf { it.visibility == View.GONE } ?: shownAlert() }
    } else {
        assertEquals(AppBackend.context.getString(R.string.select_facility), page.requireView().findViewById<TextView>(R.id.text_facility_type).hint.toString())
        facility.performClick()
        pick(AppBackend.await { (page.childFragmentManager.findFragmentByTag("ListPickerDialog") as? ListPickerDialogObject)?.view }, 0)
    }
    assertNull(shownAlert()?.let { shadowOf(it).message })
    assertEquals(20000000.0, page.maximumAmount, 0.0)
    val amountField = page.requireView().findViewById<EditText>(R.id.et_input_loan_amount)
    amountField.setText(refused ?: amount)
    // Until picked, each row prompts for its value.
    assertEquals(AppBackend.context.getString(R.string.select_tenors), page.requireView().findViewById<TextView>(R.id.tv_tenor).hint.toString())
    page.requireView().findViewById<View>(R.id.cl_tenor).performClick()
    pick(AppBackend.await { (page.childFragmentManager.findFragmentByTag("ListPickerDialogTenor") as? ListPickerDialogTenor)?.view }, 0)
    assertEquals("14 Hari", page.requireView().findViewById<TextView>(R.id.tv_tenor).text.toString())
    val request = page.requireView().findViewById<View>(R.id.button_request_loan_limit)
    if (refused != null) { // an amount out of the range is refused with its message, and nothing is sent
        request.performClick()
        val alert = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Limit yang anda ajukan tidak sesuai", shadowOf(alert).message.toString())
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        amountField.setText(amount)
    }
    assertTrue(request.isEnabled)
    request.performClick()
    AppBackend.await { screen.takeIf { it.isFinishing } }
}

/** Taps a row of a picker dialog's list. */
fun pick(dialog: View, row: Int) {
    val list = dialog.findViewById<RecyclerView>(R.id.listDialogListPicker).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
    list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
}
