/*
 * Handles a click for two different adapters, chosen by `actionType`. Action 0 casts the holder
 * and data to reward types and forwards the details to the reward listener. Any other value copies
 * a payment method's account number to the clipboard and shows a toast. The caller must pair the
 * action with a matching holder and data type, or the casts throw.
 */
package app.valtevan.coupon

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.teltatix.app.R
import com.teltatix.app.network.model.response.RewardItemResponse
import com.teltatix.app.stilib.data.model.response.PaymentMethodResponse
import app.paymentmethod.PaymentMethodAdapter

class ItemClickListener(
    private val holder: RecyclerView.ViewHolder,
    private val data: Any,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // 0 opens a reward's details; any other value copies a payment account number
        when (actionType) {
            // The price goes through a safe `toInt()` and then `toString()`. For example, 250.0
            // becomes "250", but a null price becomes the text "null".
            0 -> {
                (holder as RewardAdapter.RewardViewHolder).listener.onDetailClicked(
                    (data as RewardItemResponse.DataItem).itemProperties?.couponPromoId ?: "",
                    (data).price?.toInt().toString(),
                    (data).id ?: ""
                )
            }
            else -> {
                (holder as PaymentMethodAdapter.PaymentMethodViewHolder).itemView.apply {
                    // A null account number is copied as an empty string.
                    val accountNumber = (data as PaymentMethodResponse.Data).accountNumber ?: ""
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("label", accountNumber)
                    Toast.makeText(
                        context,  context.getString(R.string.text_copied), Toast.LENGTH_SHORT
                    ).show()
                    // The toast appears before the clip is set. Both happen in the same click, so
                    // the user sees no gap.
                    clipboard.setPrimaryClip(clip)
                }
            }
        }
    }
}
