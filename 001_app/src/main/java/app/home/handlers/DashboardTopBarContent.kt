/*
 * Composable that wraps the logged-in merchant header in the themed surface. The header content
 * object is rebuilt from the fragment on each composition.
 */
package app.home.handlers

import androidx.compose.runtime.Composable
import app.ui.theme.ThemedSurface
import com.teltatix.app.home.dashboard.DashboardFragment

/**
 * Composable content: themed surface with the merchant header.
 */
class DashboardTopBarContent(
    private val fragment: DashboardFragment,
) {

    @Composable
    operator fun invoke() {
        ThemedSurface {
            LoginMerchantHeaderContent(fragment)()
        }
    }
}
