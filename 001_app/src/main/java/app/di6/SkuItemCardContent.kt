/*
 * Lays out a fixed-height product card for one DataItem: image, divider and name at the top, with
 * price and an optional discount label at the bottom. A null image URL is passed to the image
 * loader as it is. A null name shows as empty text. The discount flag sets the price colour and
 * decides whether the discount label appears.
 */
package app.di6

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.teltatix.app.R
import com.teltatix.app.network.model.response.SkuItemByNameResponse.DataItem
import discount.DiscountLabel
import pricing.formatPrice

internal class SkuItemCardContent(
    private val item: DataItem,
) {
    @Composable
    operator fun invoke() {
        // With a fixed 260dp height and SpaceEvenly, the spare space is split evenly around the
        // two inner groups, so every card is the same height.
        Column(
            modifier = Modifier.height(260.dp),
            verticalArrangement = Arrangement.SpaceEvenly,
        ) {
            Column {
                // The same drawable is shown while loading and again if loading fails.
                AsyncImage(
                    model = item.skuImage?.gcsUrl,
                    contentDescription = null,
                    modifier = Modifier.size(150.dp),
                    placeholder = painterResource(R.drawable.ic_placeholder_sku),
                    error = painterResource(R.drawable.ic_placeholder_sku),
                )
                Divider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp)
                // Setting both minLines and maxLines to 2 reserves two lines for every name. A
                // short name takes the same space as a long one, and a long name is cut off with
                // an ellipsis after two lines.
                BasicText(
                    text = item.name ?: "",
                    modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp).fillMaxWidth(),
                    style = MaterialTheme.typography.bodyLarge,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    minLines = 2,
                )
            }
            Column(modifier = Modifier.padding(bottom = 8.dp)) {
                Text(
                    text = formatPrice(item.discountedPrice),
                    modifier = Modifier.padding(start = 8.dp, top = 4.dp, end = 8.dp),
                    style = MaterialTheme.typography.labelLarge.copy(
                        color = if (item.isDiscounted) {
                            MaterialTheme.colorScheme.primary
                        } else {
                            MaterialTheme.colorScheme.onSurface
                        },
                    ),
                )
                if (item.isDiscounted) {
                    DiscountLabel(item, Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp))
                }
            }
        }
    }
}
