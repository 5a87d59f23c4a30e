package invoice

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import com.teltatix.app.network.model.response.TransactionRecordById
import utils.PriceFormatter

/**
 * Writes a sales record as the plain-text invoice that is shared to the buyer: the buyer, the
 * date, one line per item and the total.
 */
class InvoicePrinter {
    companion object {
        /**
         * The heading is bold; an item line reads "name x qty @ price = subtotal". Missing values
         * print as empty text or 0.
         */
        @JvmStatic
        fun formatTransaction(record: TransactionRecordById): SpannedString {
            val data = record.data
            val builder = SpannableStringBuilder()
            val title = "Nota Penjualan"
            builder.append(title)
            builder.setSpan(StyleSpan(Typeface.BOLD), 0, title.length, 0)
            builder.append("\n")
            data?.customer?.name?.let { builder.append(it).append("\n") }
            data?.transactionRecord?.transactionDate?.let {
                builder.append(PriceFormatter.formatDate("EEE, d MMM yyyy", it)).append("\n")
            }
            builder.append("\n")
            data?.transactionRecordItems?.forEach { item ->
                val qty = item.finalQty ?: 0
                val price = item.sellPrice ?: 0.0
                builder.append("${item.name.orEmpty()} x$qty @ ${PriceFormatter.format(price)} = ${PriceFormatter.format(qty * price)}\n")
            }
            builder.append("\nTotal: ${PriceFormatter.format(data?.transactionRecord?.totalSellAmount ?: 0.0)}")
            return SpannedString(builder)
        }
    }
}
