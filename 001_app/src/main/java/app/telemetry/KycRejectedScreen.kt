/*
 * Gathers unrelated helpers in one object: Compose UI for the KYC-rejected card, collection
 * helpers that skip nulls or compact lists, Room flow and query helpers, and a composer update
 * helper. The card shows a title and a re-apply sentence next to an image, and CardSurface can
 * wrap it. The Room query helper picks its thread from whether a transaction is already open.
 */
package app.telemetry

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import app.ui.theme.ColorPalette
import com.teltatix.app.R
import java.util.AbstractCollection
import java.util.ArrayList
import java.util.concurrent.Callable
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

object KycRejectedScreen {

    /**
     * Content color follows the background through contentColorFor.
     */
    @Composable
    fun CardSurface(
        modifier: Modifier = Modifier,
        shape: Shape = MaterialTheme.shapes.medium,
        color: Color = MaterialTheme.colors.surface,
        border: BorderStroke? = null,
        elevation: Dp = 1.dp,
        content: @Composable () -> Unit
    ) {
        Surface(
            modifier = modifier,
            shape = shape,
            color = color,
            contentColor = contentColorFor(color),
            border = border,
            elevation = elevation,
            content = content
        )
    }

    @Composable
    fun KycRejectedContent(
        kycTitle: String,
        reApplyDate: String,
        modifier: Modifier = Modifier
    ) {
        Row(modifier) {
            // Weights 7f and 3f split the row's width between the text column and the image: 70%
            // and 30% on any screen width.
            Column(Modifier.weight(7f)) {

                Text(
                    text = kycTitle,
                    modifier = Modifier.testTag("locTitleText"),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.subtitle2
                )

                Text(
                    text = buildAnnotatedString {
                        // The sentence and the date are joined by one space, and only the date
                        // span gets the swatchC colour and bold weight.
                        append(stringResource(id = R.string.you_can_re_apply_on_the_following_day))
                        append(" ")
                        withStyle(style = SpanStyle(color = ColorPalette.swatchC, fontWeight = FontWeight.Bold)) {
                            append(reApplyDate)
                        }
                    },
                    modifier = Modifier.padding(top = 8.dp),
                    style = MaterialTheme.typography.body2
                )
            }

            Image(
                painter = painterResource(id = R.drawable.ic_kyc_reject),
                contentDescription = "",
                modifier = Modifier.weight(3f)
            )
        }
    }

    /**
     * Null elements are dropped without notice. Non-null ones go through the collection's own add,
     * so that collection's rules on duplicates still apply.
     */
    fun <T> addIfNotNull(collection: AbstractCollection<T>, element: T?) {
        if (element != null) {
            collection.add(element)
        }
    }

    // Empty and single-element lists are replaced by compact immutable ones.
    fun <T> compactList(list: ArrayList<T>): List<T> = when (list.size) {
        0 -> emptyList()
        // The element is copied into a new one-item list, so later changes to the input list do
        // not show in the result.
        1 -> listOf(list.first())
        else -> {
            // With two or more elements, the same mutable list is returned, trimmed so its
            // capacity equals its size. For example, 5 elements with capacity 10 end with capacity
            // 5.
            list.trimToSize()
            list
        }
    }

    /**
     * Passing false means the callable does not run inside a transaction. The flow re-runs the
     * callable whenever any of the named tables is invalidated.
     */
    fun <R> createFlow(db: RoomDatabase, tableNames: Array<String>, callable: Callable<R>): Flow<R> =
        CoroutinesRoom.createFlow(db, false, tableNames, callable)

    // Runs inline when already inside an open transaction, otherwise on the query executor.
    suspend fun <R> execute(db: RoomDatabase, callable: Callable<R>): R {
        // Inside an open transaction the work stays on the current thread. Switching to the
        // executor would move it off the thread that holds the transaction.
        return if (db.isOpen && db.inTransaction()) {
            callable.call()
        } else {
            // In both branches, an exception thrown by the callable reaches the caller.
            withContext(db.queryExecutor.asCoroutineDispatcher()) { callable.call() }
        }
    }

    fun <T, V> updateNode(composer: Composer, value: V, block: T.(V) -> Unit) {
        // The block runs on first insertion or when the value differs from the remembered one. For
        // example, remembered 3 with new 3 is skipped, while new 4 is stored and applied.
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block)
        }
    }
}
