/*
 * Shows one horizontal row with a 20dp logo image and then the address text, both centred
 * vertically. The logo defaults to a shop drawable resource, and the name and address default to
 * empty strings.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.teltatix.app.R

@Composable
fun ShopInfo(
    modifier:Modifier=Modifier,
    logo:Int=R.drawable.ic_blue_shop,
    name: String = "",
    address: String = ""
) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The name is used only as the image's content description for accessibility services. It
        // is never drawn as visible text.
        Image(
            modifier = Modifier.padding(end=6.dp).size(20.dp),
            painter = painterResource(id = logo),
            contentDescription = name)

        // The 18dp vertical padding around the text makes the row about 36dp taller than the text.
        Text(
            modifier = Modifier.padding(vertical=18.dp),
            style = MaterialTheme.typography.subtitle1,
            text = address)
    }
}
