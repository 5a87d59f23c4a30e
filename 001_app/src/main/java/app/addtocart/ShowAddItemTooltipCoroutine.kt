/*
 * Runs a two-step onboarding showcase. The first step points at the given view and tells the user
 * to add items to the cart. Confirming it looks up the camera icon in the toolbar and, after the
 * activity's delay helper, shows a second step that points at that icon to explain photo ordering.
 * Dismissing the first step does nothing more, so the second step appears only after a confirm.
 * Both steps use the same shape, corner, text size, padding and animation settings and are
 * cancellable.
 */
package app.addtocart

import android.widget.ImageView
import app.callback2.DialogCallback
import app.showcase.Showcase
import com.teltatix.app.R
import com.teltatix.app.home.cart.ordering.add_to_cart.AddToCartV2Activity

class ShowAddItemTooltipCoroutine(
    private val activity: AddToCartV2Activity,
    private val view: android.view.View
) {
    /**
     * Builds and shows the first showcase at once. The second is built lazily inside the confirm
     * callback.
     */
    fun run() {
        Showcase.Builder(activity)
            .apply {
                title = activity.getString(R.string.put_in_the_cart)
                description = activity.getString(R.string.text_click_plus_icon_to_add_items_to_your_cart)
                target = view
                shape = 2
                roundCorner = 12
                textSize = 14
                positiveButtonText = activity.getString(R.string.text_showcase_button_next)
                negativeButtonText = null
                animation = 3
                listener = object : DialogCallback {
                    // The camera icon is looked up only on confirm. If the activity has no
                    // toolbar, cameraIcon is null and the second showcase gets a null target.
                    override fun onConfirm() {
                        val cameraIcon =
                            activity.toolbar?.findViewById<ImageView>(R.id.iv_camera_icon)

                        // launchWithDelay defers the second showcase, so it is shown after the
                        // first one has gone rather than on top of it.
                        activity.launchWithDelay {
                            Showcase.Builder(activity)
                                .apply {
                                    title = activity.getString(R.string.title_use_photo_to_upload)
                                    description =
                                        activity.getString(R.string.text_description_you_can_order_goods_using_photo)
                                    target = cameraIcon
                                    shape = 2
                                    roundCorner = 12
                                    textSize = 14
                                    positiveButtonText = activity.getString(R.string.understood)
                                    negativeButtonText = null
                                    animation = 3
                                    // The second step is the last one, so its confirm and dismiss
                                    // callbacks are empty.
                                    listener = object : DialogCallback {
                                        override fun onConfirm() { }
                                        override fun onDismiss() { }
                                    }
                                }
                                .setPadding(5)
                                .setCancellable(true)
                                .setTag(null)
                                .build()
                                .show()
                        }
                    }

                    override fun onDismiss() {}
                }
            }
            .setPadding(5)
            .setCancellable(true)
            .setTag("toolTipAddItemToCart")
            .build()
            .show()
    }
}
