/*
 * Holds composable slot lambdas for the financing screen. Each property delegates to an object
 * with an invoke operator, so callers pass a plain lambda while the object holds the UI. The info
 * card slot nests the title slot as its content, so the card shows the financing-solutions header.
 * The apply-now slot renders a centered text label for a caller's row.
 */
package app.bridabex

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.e_2
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.component.InfoCard
import app.ui.KycHeader
import com.teltatix.app.R

object BridaBexInfoSlots {

    val financingSolutionsTitleSlot: @Composable () -> Unit = { TitleSlot() }

    val infoCardSlot: @Composable () -> Unit = { InfoCardSlot() }

    val applyNowButtonSlot: @Composable (RowScope) -> Unit = { ApplyNowButtonSlot(it) }
    object InfoCardSlot {
        @Composable
        operator fun invoke() {
            // Passes the title slot lambda rather than calling it, so InfoCard decides where the
            // header is composed.
            InfoCard(
                content = financingSolutionsTitleSlot
            )
        }
    }

    object TitleSlot {
        @Composable
        operator fun invoke() {
            KycHeader(
                stringResource(R.string.financing_solutions_for_your_shop),
                e_2.d(Modifier)
            )
        }
    }

    object ApplyNowButtonSlot {
        @Composable
        operator fun invoke(scope: RowScope) {
            Text(
                text = stringResource(R.string.kyc_apply_now),
                color = MaterialTheme.colorScheme.k(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.n
            )
        }
    }
}
