/*
 * Shows the progress bar while loading is true and hides it otherwise.
 */
package app.injection

import android.view.View
import android.widget.ProgressBar
import com.teltatix.app.R
import com.teltatix.app.auth.profile.data.MerchantProfileDataActivity

class LoadingVisibilityHandler(private val activity: MerchantProfileDataActivity) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        // `GONE` rather than `INVISIBLE`, so the hidden bar takes no layout space.
        val progression = if (loading) View.VISIBLE else View.GONE
        activity.findViewById<ProgressBar>(R.id.progressBar).visibility = progression
    }
}
