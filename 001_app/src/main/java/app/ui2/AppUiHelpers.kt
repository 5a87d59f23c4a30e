package app.ui2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.text.TextUtils
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.d1_2
import b10.a_2
import com.teltatix.app.network.model.PriceTier
import com.teltatix.app.network.model.UnitOfQuantity
import com.teltatix.app.network.model.UnitQuantity
import com.teltatix.app.network.model.UnitsItem
import com.teltatix.app.network.model.response.AwanResponse
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import ip.la_2
import m4.k_2
import nl.b_2
import app.callbacks.ApiError
import app.callbacks.ResultCallback
import sx.e_2
import up.g0_2
import v.l1_2

/**
 * Assorted helpers: the float animation factory, the message dialog, the Hilt
 * view-model factory lookup, the toolbar title lookup and the FCM token send callbacks.
 */
object AppUiHelpers
    : b_2,
    g0_2,
    ResultCallback<AwanResponse> {

    @JvmStatic
    fun createFloatAnimationValue(initialValue: Float) =
        v.b_2(initialValue, l1_2.a_5, 0.01f)

    @JvmStatic
    @Composable
    fun MessageDialog(message: String, modifier: Modifier = Modifier, onNeutralClick: () -> Unit) {
        n2.b_2.a({ }, n2.q(4)) {
            SurfaceContent(
                modifier,
                title = message,
                onClick = onNeutralClick
            )
        }
    }

    @JvmStatic
    @Composable
    fun d1_2.createHiltViewModelFactory(): ViewModelProvider.Factory? {
        // Only a k_2 receiver gets a factory; any other receiver yields null instead of throwing.
        if (this !is k_2) return null

        val navBackStackEntry = this
        var context: Context = LocalContext.current
        // Unwrap context wrappers until the hosting activity is found.
        while (context is ContextWrapper) {
            when (context) {
                is Activity -> {
                    return HiltViewModelFactory.createInternal(
                        context,
                        navBackStackEntry,
                        navBackStackEntry.y,
                        navBackStackEntry.defaultViewModelProviderFactory
                    )
                }
                else -> context = context.baseContext
            }
        }
        // Reached when unwrapping ends on a context that is neither an Activity nor a
        // ContextWrapper, so no activity could host the factory.
        throw IllegalStateException(
            "Expected an activity context for creating a HiltViewModelFactory for a " +
                "NavBackStackEntry but instead found: $context"
        )
    }

    @JvmStatic
    fun e_2.countAdjacentLeaves(): Int =
        l().size

    @JvmStatic
    fun findToolbarTextView(toolbar: Toolbar, text: CharSequence): TextView? {
        var index = 0
        // Scans direct children in order and returns the first TextView whose text matches by
        // content; returns null when there are no children or none match.
        while (index < toolbar.childCount) {
            val childAt = toolbar.getChildAt(index)
            if (childAt is TextView && TextUtils.equals(childAt.text, text)) {
                return childAt
            }
            index++
        }
        return null
    }

    // The Nothing return type lets callers use this where an expression is expected.
    @JvmStatic
    fun throwInvalidApplier(): Nothing =
        error("Invalid applier")

    @JvmStatic
    @Composable
    fun rememberCompositionContext(): n0.g0_2 {
        val compositionLocalConsumer = currentComposer
        return compositionLocalConsumer.G()
    }

    override fun onSuccess(response: AwanResponse) {
        a_2.a.a("Awan fcm token sent.")
    }

    // A failed token send is only logged here; this callback does not retry.
    override fun onError(error: ApiError) {
        a_2.a.c("Could not update fcm token, ${error.errorMessage}")
    }

    fun toUnitsItem(data: Any?): Any {
        // A null or non-UnitQuantity argument makes this cast throw.
        val quantity = data as UnitQuantity
        val unitOfQuantity = UnitOfQuantity(quantity.unit, quantity.unitId)
        val count = quantity.quantity
        // The single price becomes a one-entry tier list.
        val priceTiers = listOf(PriceTier(price = quantity.price))
        return UnitsItem(
            priceTiers,
            quantity.conversionFactor,
            unitId = quantity.unitId,
            unitOfQuantity = unitOfQuantity,
            quantity = count
        )
    }

    override fun zza(): Any? =
        la_2.x.zza().g()

    override fun a(message: String?) =
        Unit

    override fun c() =
        ""
}
