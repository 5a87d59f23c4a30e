/*
 * Gathers small UI and data helpers used from Compose and from classic views: a float animation
 * factory, a message dialog, a Hilt view-model factory lookup for navigation entries, and a
 * toolbar title search. The object also acts as the result callback for the FCM token request and
 * only logs the outcome. Its members share no state, so they can be called in any order.
 * toUnitsItem converts a unit quantity into a units item with a single price tier.
 */
package app.ui2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.text.TextUtils
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import com.teltatix.app.network.model.PriceTier
import com.teltatix.app.network.model.UnitOfQuantity
import com.teltatix.app.network.model.UnitQuantity
import com.teltatix.app.network.model.UnitsItem
import com.teltatix.app.network.model.response.AwanResponse
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import app.callbacks.ApiError
import app.callbacks.ResultCallback
import timber.log.Timber

/**
 * Assorted helpers: the float animation factory, the message dialog, the Hilt
 * view-model factory lookup, the toolbar title lookup and the FCM token send callbacks.
 */
object AppUiHelpers
    : ResultCallback<AwanResponse> {

    // The 0.01 visibility threshold lets the animation settle once the value is within 0.01 of its
    // target, so small leftover steps are not run.
    @JvmStatic
    fun createFloatAnimationValue(initialValue: Float) =
        Animatable(initialValue, Float.VectorConverter, 0.01f)

    @JvmStatic
    @Composable
    fun MessageDialog(message: String, modifier: Modifier = Modifier, onNeutralClick: () -> Unit) {
        // Back presses and outside taps call an empty lambda, so the dialog closes only when the
        // caller stops composing it, normally from onNeutralClick.
        Dialog(onDismissRequest = { }, properties = DialogProperties()) {
            Surface(modifier, color = Color.White) {
                // 20 of padding at the sides, 16 above and below; the OK button sits at the end.
                Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(vertical = 16.dp)) {
                    Text(message)
                    TextButton(onClick = onNeutralClick, modifier = Modifier.align(Alignment.End).padding(top = 8.dp)) {
                        Text("OK")
                    }
                }
            }
        }
    }

    @JvmStatic
    @Composable
    fun ViewModelStoreOwner.createHiltViewModelFactory(): ViewModelProvider.Factory? {
        // Only a NavBackStackEntry receiver gets a factory; any other receiver yields null instead of throwing.
        if (this !is NavBackStackEntry) return null

        val navBackStackEntry = this
        // LocalContext may be a wrapper, such as a themed context, around the activity, so the
        // loop follows baseContext until it reaches an Activity, which HiltViewModelFactory needs.
        var context: Context = LocalContext.current
        // Unwrap context wrappers until the hosting activity is found.
        while (context is ContextWrapper) {
            when (context) {
                is Activity -> {
                    return HiltViewModelFactory.createInternal(
                        context,
                        navBackStackEntry,
                        navBackStackEntry.arguments,
                        navBackStackEntry.defaultViewModelProviderFactory
                    )
                }
                else -> context = context.baseContext
            }
        }
        // Reached when the chain ends on a context that is not a ContextWrapper and no Activity
        // was found on the way.
        throw IllegalStateException(
            "Expected an activity context for creating a HiltViewModelFactory for a " +
                "NavBackStackEntry but instead found: $context"
        )
    }

    @JvmStatic
    fun findToolbarTextView(toolbar: Toolbar, text: CharSequence): TextView? {
        // Only direct children are checked, in child order, so the first TextView whose text
        // equals the given text wins; TextUtils.equals treats two null texts as equal.
        var index = 0
        while (index < toolbar.childCount) {
            val childAt = toolbar.getChildAt(index)
            if (childAt is TextView && TextUtils.equals(childAt.text, text)) {
                return childAt
            }
            index++
        }
        return null
    }

    // The Nothing return type lets callers use this call where an expression is expected, such as
    // the else branch of a when.
    @JvmStatic
    fun throwInvalidApplier(): Nothing =
        error("Invalid applier")

    @JvmStatic
    @Composable
    fun rememberCompositionContext(): CompositionContext =
        androidx.compose.runtime.rememberCompositionContext()

    // Success carries nothing but a debug log entry; the response body is not read.
    override fun onSuccess(response: AwanResponse) {
        Timber.d("Awan fcm token sent.")
    }

    override fun onError(error: ApiError) {
        // The failure is only logged with the error message; no retry is started here.
        Timber.e("Could not update fcm token, ${error.errorMessage}")
    }

    fun toUnitsItem(data: Any?): UnitsItem {
        // The unchecked cast throws if data is null or is not a UnitQuantity.
        val quantity = data as UnitQuantity
        val unitOfQuantity = UnitOfQuantity(quantity.unit, quantity.unitId)
        val count = quantity.quantity
        // The quantity's price becomes the sell price of the only tier, and the unit id serves as
        // both the item id and the unit of quantity id.
        val priceTiers = listOf(PriceTier(sellPrice = quantity.price))
        return UnitsItem(
            priceTiers,
            quantity.conversionFactor,
            id = quantity.unitId,
            unitOfQuantity = unitOfQuantity,
            qtyEntered = count
        )
    }

    fun a(message: String?) =
        Unit

    fun c() =
        ""
}
