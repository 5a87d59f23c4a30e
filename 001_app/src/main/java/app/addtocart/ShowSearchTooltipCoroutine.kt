/*
 * Builds and shows a showcase tooltip over the search field that prompts the user to look for
 * goods. When the showcase confirms, ScrollToFirstItemCoroutine runs, which may show the add-item
 * tooltip on the first list row. The two tooltips therefore appear in sequence.
 */
package app.addtocart

import android.widget.EditText
import app.callback2.DialogCallback
import app.showcase.ShowcaseView
import com.teltatix.app.R
import com.teltatix.app.home.cart.ordering.add_to_cart.AddToCartV2Activity

internal class ShowSearchTooltipCoroutine(private val activity: AddToCartV2Activity) {

    suspend fun invoke() {
        ShowcaseView.Builder(activity)
                .setTitle(activity.getString(R.string.looking_for_goods))
                .setDescription(activity.getString(R.string.search_for_items_in_empty_shop))
                .setTarget(activity.findViewById<EditText>(R.id.ed_search))
                .setPosition(2)
                .setTitleSize(12)
                .setDescriptionSize(14)
                .setNextButton(activity.getString(R.string.text_showcase_button_next))
                .setBackgroundView(null)
                .setThemeColor(3)
                .setListener(TooltipListener(activity))
                .setDistanceBetweenArrowAndTextView(5)
                .setCancelable(true)
                .setCustomView(null)
                .build().show()
    }

    class TooltipListener(private val activity: AddToCartV2Activity) : DialogCallback {
        /**
         * Dismissing ends the sequence, and no follow-up tooltip is shown.
         */
        override fun onDismiss() {}

        /**
         * Confirming starts the next step through launchWithDelay.
         */
        override fun onConfirm() {
            activity.launchWithDelay { ScrollToFirstItemCoroutine(activity).invoke() }
        }
    }
}
