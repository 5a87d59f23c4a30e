/*
 * Holds shared composable lambdas for the recommendation list: a header for a lazy item, a
 * column-scoped "see more" block and a placeholder. Each is a JvmField var holding one lambda
 * instance.
 */
package app.di6

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.teltatix.app.R

internal object RecommendationSingletons {
    @JvmField
    var `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        RecommendationHeader()
    }

    /**
     * Centred column with an icon above a primary-coloured label read from string resources. The
     * start and top padding shift it inside the surrounding ColumnScope.
     */
    @JvmField
    var `lambda-2`: @Composable ColumnScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxSize().padding(start = 16.dp, top = 8.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            // The 2dp padding comes after the 28dp size, so the icon is drawn in a 24dp area
            // inside that box.
            Image(
                painter = painterResource(R.drawable.ic_right_circle),
                contentDescription = "",
                modifier = Modifier.size(28.dp).padding(2.dp),
            )
            Text(
                text = stringResource(R.string.lihat_rekomendasi_lainnya),
                modifier = Modifier.padding(top = 8.dp),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }

    /**
     * Has no receiver scope, so it can be called from any composable context.
     */
    @JvmField
    var `lambda-3`: @Composable () -> Unit = {
        RecommendationPlaceholder()
    }
}
