/*
 * Gathers unrelated helpers, mostly in a companion object: a Compose loan-simulation section
 * driven by a BridaBexViewModel, rounded-rectangle and corner-radius helpers, list and array
 * bounds and copy helpers, date and tenor formatting, RxJava fast paths for sources that are
 * Callable, and Bundle and HTTP-method helpers. The helpers share no state with one another. The
 * simulation section keeps the two user selections in saveable state, which survives recreation.
 * It keeps its option lists in remembered state lists, which a launched effect fills once.
 */
package app.ui

import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.network.callback.NetworkError
import app.network.callback.ResponseCallback
import app.tempo.model.AmountLimit
import app.tempo.model.DayLimit
import app.theme.ColorPalette
import app.theme.DividerColor
import app.theme.TitleTextColor
import com.teltatix.app.R
import com.teltatix.app.stilib.data.model.response.AwanResponse
import com.teltatix.app.stilib.presentation.screen.bridabex.BridaBexViewModel
import app.lambdas.IndonesianDateNames.DateFormatter
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource
import io.reactivex.MaybeSource
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.SingleSource
import io.reactivex.exceptions.Exceptions
import io.reactivex.functions.Function
import io.reactivex.internal.disposables.EmptyDisposable
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.operators.maybe.MaybeToObservable
import io.reactivex.internal.operators.single.SingleToObservable
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.Callable
import kotlinx.coroutines.yield

class AwanUtils : ResponseCallback<AwanResponse> {
    override fun onSuccess(response: AwanResponse) {
    }

    override fun onError(error: NetworkError) {
    }

    /**
     * Sums the scroll deltas of every pointer change in the event and scales them by 64dp
     * converted to pixels. The negative factor flips the direction. For example, one change with
     * delta (0, 1) at density 2 gives 64dp = 128px, so the result is (0, -128).
     */
    fun PointerInputScope.calculateMouseWheelScroll(event: PointerEvent): Offset {
        var scrollDelta = Offset.Zero
        for (item in event.changes) {
            scrollDelta += item.scrollDelta
        }
        return scrollDelta * -64.dp.toPx()
    }

    companion object {
        @JvmField
        val primary = AwanUtils()

        @JvmField
        val secondary = AwanUtils()

        @Composable
        @JvmStatic
        fun SimulationContent(
            modifier: Modifier = Modifier,
            viewModel: BridaBexViewModel = viewModel(),
            callback: () -> Unit = {}
        ) {
            // Both selections use rememberSaveable and outlive configuration changes. The option
            // lists use plain remember, so they are rebuilt and refilled when the composable
            // leaves and re-enters composition.
            val context = LocalContext.current
            val selectedAmount = rememberSaveable { mutableStateOf("") }
            val selectedTenor = rememberSaveable { mutableStateOf("") }
            val simulation = viewModel.loanFeeDetails.observeAsState()
            val loading = viewModel.loading.observeAsState()
            val error = viewModel.messages.observeAsState()
            val tempoList = remember { mutableStateListOf<DayLimit>() }
            val simulationItems = remember { mutableStateListOf<AmountLimit>() }

            // Keyed on Unit, so the lists are loaded once per entry into composition, not on every
            // recomposition.
            LaunchedEffect(Unit) {
                loadSimulationOptions(simulationItems, tempoList, viewModel, context)
            }

            Column(modifier = modifier) {
                Divider(
                    modifier = Modifier.fillMaxWidth().height(8.dp),
                    color = DividerColor
                )
                Text(
                    text = stringResource(R.string.kyc_loan_simulation),
                    modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    color = TitleTextColor,
                    style = MaterialTheme.typography.titleSmall
                )

                // An error message takes precedence over loading. A null loading value counts as
                // not loading, so the options show before the view model reports anything. Only
                // loading == true shows the skeleton.
                if (!error.value?.errorMessage().isNullOrEmpty()) {
                    renderLoanError(Modifier.fillMaxWidth().padding(16.dp))
                } else if (loading.value != true) {
                    Text(
                        text = stringResource(R.string.kyc_choose_the_nominal_you_want_to_spend),
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                        color = TitleTextColor,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    LazyRow(modifier = Modifier.padding(horizontal = 8.dp)) {
                        // The amount row also receives the tenor selection, and the tenor row
                        // below receives the amount selection, so each row can read or change both
                        // choices.
                        amountOptionItems(simulationItems, selectedAmount, viewModel, selectedTenor)
                    }

                    Text(
                        text = stringResource(R.string.kyc_select_the_available_tenor),
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                        color = TitleTextColor,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    LazyRow(modifier = Modifier.padding(horizontal = 8.dp)) {
                        // TempoItemsRow returns a function that is applied to this LazyRow's scope
                        // to add the items.
                        TempoItemsRow(tempoList, selectedTenor, viewModel, selectedAmount)(this)
                    }

                    Divider(
                        modifier = Modifier
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                            .fillMaxWidth()
                            .height(1.dp),
                        color = DividerColor
                    )
                    Card(
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                        shape = RoundedCornerShape(16.dp),
                        backgroundColor = ColorPalette.ColorSwatch2
                    ) {
                        FeeDetailsSection(callback, simulation)
                    }
                } else {
                    Skeleton(Modifier.fillMaxWidth())
                }
            }
        }

        /**
         * toBits gives the raw IEEE-754 bits as an Int. toUInt reinterprets them, so a set sign
         * bit yields a plain 32-digit binary string rather than a leading minus. padStart keeps
         * leading zero bits, so the result always has exactly 32 characters.
         */
        private fun Float.toBinaryString(): String {
            return this.toBits().toUInt().toString(2).padStart(32, '0')
        }

        @JvmStatic
        fun createRoundRect(
            left: Float,
            top: Float,
            right: Float,
            bottom: Float,
            cornerRadius: CornerRadius
        ): RoundRect {
            // The same radius is applied to all four corners, so the result always passes isSimple
            // unless a component is NaN.
            val radius = CornerRadius(cornerRadius.x, cornerRadius.y)
            return RoundRect(left, top, right, bottom, radius, radius, radius, radius)
        }

        // Packs both radii into one value: x in the upper 32 bits, y in the lower 32 bits.
        @JvmStatic
        fun packCornerRadius(
            radiusX: Float,
            radiusY: Float
        ): Long {
            // The binary-string round trip recovers the unsigned 32-bit pattern of each float, and
            // the mask keeps it from sign-extending when widened to Long.
            val x = radiusX.toBinaryString().toUInt(2).toLong().and(0xFFFFFFFFL)
            val y = radiusY.toBinaryString().toUInt(2).toLong().and(0xFFFFFFFFL)

            return x.shl(32).or(y)
        }

        @JvmStatic
        fun RoundRect.isSimple(): Boolean {
            // True only when all eight radius components equal the top-left x, meaning every
            // corner has the same circular radius. Float == treats NaN as unequal, so any NaN
            // component makes this false.
            return topLeftCornerRadius.x == topLeftCornerRadius.y &&
                    topLeftCornerRadius.x == topRightCornerRadius.x &&
                    topLeftCornerRadius.x == topRightCornerRadius.y &&
                    topLeftCornerRadius.x == bottomRightCornerRadius.x &&
                    topLeftCornerRadius.x == bottomRightCornerRadius.y &&
                    topLeftCornerRadius.x == bottomLeftCornerRadius.x &&
                    topLeftCornerRadius.x == bottomLeftCornerRadius.y
        }

        @JvmStatic
        fun checkElementIndex(index: Int, list: List<*>) {
            val size = list.size
            // Valid indexes are 0 until size, so an empty list rejects every index.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("Index $index is out of bounds. The list has $size elements.")
            }
        }

        @JvmStatic
        fun checkRangeBounds(fromIndex: Int, toIndex: Int, list: List<*>) {
            val size = list.size
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex).")
            }
            if (fromIndex < 0) {
                throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than 0.")
            }
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is more than than the list size ($size)")
            }
        }

        @JvmStatic
        fun inserted(o: Any?, o1: Any?, src: Array<out Any?>, pos: Int): Array<out Any?> {
            // Returns a new array two slots longer with o and o1 placed side by side at pos; src
            // is left unchanged. pos must be in 0..src.size. For example, [a, b] with pos 1 gives
            // [a, o, o1, b].
            val result: Array<Any?> = arrayOfNulls(src.size + 2)
            System.arraycopy(src, 0, result, 0, pos)
            System.arraycopy(src, pos, result, pos + 2, src.size - pos)
            result[pos] = o
            result[pos + 1] = o1
            return result
        }

        @JvmStatic
        fun removedEntry(pos: Int, src: Array<out Any?>): Array<out Any?> {
            // Drops the two adjacent slots at pos and pos + 1 into a new array, so pos + 2 must
            // not exceed src.size. For example, [a, b, c, d] with pos 0 gives [c, d].
            val result: Array<Any?> = arrayOfNulls(src.size - 2)
            System.arraycopy(src, 0, result, 0, pos)
            System.arraycopy(src, pos + 2, result, pos, src.size - pos - 2)
            return result
        }

        @JvmStatic
        fun removed(pos: Int, src: Array<out Any?>): Array<out Any?> {
            // Drops only the slot at pos, so pos must be below src.size. For example, [a, b, c]
            // with pos 1 gives [a, c].
            val result: Array<Any?> = arrayOfNulls(src.size - 1)
            System.arraycopy(src, 0, result, 0, pos)
            System.arraycopy(src, pos + 1, result, pos, src.size - pos - 1)
            return result
        }

        @JvmStatic
        fun formatActivePeriod(activePeriod: String): String {
            // A new formatter is built on each call, so no parsing state carries over between
            // calls. Non-blank text that does not match the pattern makes parse throw
            // ParseException to the caller.
            val dateFormatter: DateFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
            // The blank check comes before parse, which would throw ParseException on empty input.
            // Z expects a numeric offset such as +0700, and HH is the 24-hour field.
            return if (activePeriod.isBlank()) "-" else (DateFormatter.formatMonthYear(dateFormatter.parse(activePeriod)))
        }

        @JvmStatic
        fun formatTenor(tenor: String): String {
            // Codes take the form count:unit, with d for days and m for months. Any code not
            // listed falls to "30 Hari", including blank input and "1:m".
            return when (tenor) {
                "1:d" -> "1 Hari"
                "2:d" -> "2 Hari"
                "3:d" -> "3 Hari"
                "4:d" -> "4 Hari"
                "7:d" -> "7 Hari"
                "14:d" -> "14 Hari"
                "2:m" -> "2 Bulan"
                "3:m" -> "3 Bulan"
                "4:m" -> "4 Bulan"
                "6:m" -> "6 Bulan"
                "5:m" -> "5 Bulan"
                else -> "30 Hari"
            }.ifEmpty { "-" }
        }

        /**
         * Fast path for a source that is Callable: it evaluates the value synchronously instead of
         * subscribing. It returns true when the observer has been fully handled, and false when
         * the source is not Callable, in which case the caller must subscribe normally.
         */
        @JvmStatic
        fun tryCallCompletable(
            source: Observable<*>,
            mapper: Function<in Any, out CompletableSource>,
            observer: CompletableObserver
        ): Boolean {
            var mappedSource: CompletableSource? = null
            if (source is Callable<*>) {
                try {
                    val value = source.call()
                    // A null value means the source is empty, so the mapper is never called and
                    // the observer just completes.
                    if (value != null) {
                        mappedSource = mapper.apply(value)
                        ObjectHelper.requireNonNull(
                            mappedSource,
                            "The mapper returned a null CompletableSource"
                        )
                    }
                } catch (ex: Throwable) {
                    // Fatal errors are rethrown. Any other failure from call, the mapper or the
                    // null check goes to onError. onSubscribe comes first because an observer
                    // expects it before any other signal.
                    Exceptions.throwIfFatal(ex)
                    observer.onSubscribe(EmptyDisposable.INSTANCE)
                    observer.onError(ex)
                    return true
                }

                if (mappedSource != null) {
                    // This subscribe sits outside the try, so a failure raised while subscribing
                    // propagates to the caller instead of reaching onError.
                    mappedSource.subscribe(observer)
                } else {
                    observer.onSubscribe(EmptyDisposable.INSTANCE)
                    observer.onComplete()
                }

                return true
            }

            return false

        }

        /**
         * Follows the same steps as tryCallCompletable. The mapped Maybe is subscribed through
         * MaybeToObservable.create, which adapts the Observer so a success arrives as onNext
         * followed by onComplete.
         */
        @JvmStatic
        fun tryCallMaybe(
            source: Observable<*>,
            mapper: Function<in Any, out MaybeSource<Any>>,
            observer: Observer<Any>
        ): Boolean {
            var mappedSource: MaybeSource<Any>? = null
            if (source is Callable<*>) {
                try {
                    val value = source.call()
                    if (value != null) {
                        mappedSource = mapper.apply(value)
                        ObjectHelper.requireNonNull(
                            mappedSource,
                            "The mapper returned a null MaybeSource"
                        )
                    }
                } catch (ex: Throwable) {
                    Exceptions.throwIfFatal(ex)
                    observer.onSubscribe(EmptyDisposable.INSTANCE)
                    observer.onError(ex)
                    return true
                }

                if (mappedSource != null) {
                    mappedSource.subscribe(MaybeToObservable.create(observer))
                } else {
                    observer.onSubscribe(EmptyDisposable.INSTANCE)
                    observer.onComplete()
                }

                return true
            }
            return false
        }

        /**
         * Follows the same steps as tryCallCompletable. The mapped Single is subscribed through
         * SingleToObservable.create, which adapts the Observer to receive one onNext and then
         * onComplete.
         */
        @JvmStatic
        fun tryCallSingle(
            source: Observable<*>,
            mapper: Function<in Any, out SingleSource<Any>>,
            observer: Observer<Any>
        ): Boolean {

            var mappedSource: SingleSource<Any>? = null
            if (source is Callable<*>) {
                try {
                    val value = source.call()
                    if (value != null) {
                        mappedSource = mapper.apply(value)
                        ObjectHelper.requireNonNull(
                            mappedSource,
                            "The mapper returned a null SingleSource"
                        )
                    }
                } catch (ex: Throwable) {
                    Exceptions.throwIfFatal(ex)
                    observer.onSubscribe(EmptyDisposable.INSTANCE)
                    observer.onError(ex)
                    return true
                }

                if (mappedSource != null) {
                    mappedSource.subscribe(SingleToObservable.create(observer))
                } else {
                    observer.onSubscribe(EmptyDisposable.INSTANCE)
                    observer.onComplete()
                }

                return true
            }

            return false
        }

        /**
         * Gives other coroutines of the current dispatcher a chance to run; with an unconfined
         * dispatcher it only yields inside an already running unconfined event loop.
         */
        @JvmStatic
        suspend fun yieldIfNeeded(): Unit = yield()

        @JvmStatic
        fun Bundle.getBundleValue(
            key: String,
            clazz: Class<*>,
            defaultValue: Any?
        ): Any? {
            // A missing key and a key stored with null both return defaultValue. A present value
            // must be an instance of clazz or a subtype, otherwise the method throws
            // IllegalStateException naming both types. A boxed value matches only a boxed class
            // such as java.lang.Long, not the primitive long class.
            this[key]?.let {
                if (clazz.isAssignableFrom(it.javaClass)) {
                    return it
                } else {
                    throw IllegalStateException(
                        String
                            .format(
                                "Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                                key,
                                clazz.canonicalName,
                                it.javaClass.canonicalName
                            )
                    )
                }
            }
            return defaultValue
        }

        @JvmStatic
        fun Any.putValueInBundle(bundle: Bundle) {
            // Always writes under the key "value". Only Double and Long keep their type; every
            // other value is stored as its toString, so Int 5 becomes "5".
            when (this) {
                is Double -> bundle.putDouble("value", this)
                is Long -> bundle.putLong("value", this)
                else -> bundle.putString("value", this.toString())
            }
        }

        @JvmStatic
        fun String.isBodyMethod() = when (this) {
            "GET" -> false
            "HEAD" -> false
            else -> true
        }

        // In single-choice mode returns one value (or null); otherwise returns the whole selection.
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <E : Enum<E>> Set<E>.resolveSelection(
            a: E,
            b: E,
            selected: Any?,
            allowNull: Boolean,
        ): Any? {
            if (allowNull) {
                // If the set holds both a and b, a is chosen.
                val toggledValue = when {
                    contains(a) -> a
                    contains(b) -> b
                    else -> null
                }
                // For example, a set {a} with selected b gives null, a set {b} with selected null
                // gives b, and an empty set with selected null gives null.
                return if (toggledValue == a && selected == b) {
                    null
                } else {
                    selected ?: toggledValue
                }
            }
            // Without allowNull, selected is added to the receiver and a new set is returned. A
            // null selected returns a copy of the receiver, and a selection already present leaves
            // the contents unchanged.
            val updated = if (selected != null) plus(selected as E) else this
            return updated.toSet()
        }
    }
}
