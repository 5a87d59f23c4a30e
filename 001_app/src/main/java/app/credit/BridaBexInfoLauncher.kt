/*
 * Opens BridaBexInfoActivity with extra "is_able_apply" set to "APPLY" each time it is invoked.
 * The link text it receives is ignored.
 */
package app.credit

import com.teltatix.app.stilib.presentation.activity.bridabex.BridaBexInfoActivity

class BridaBexInfoLauncher(private val context: android.content.Context) : (String) -> Unit {
    override fun invoke(linkText: kotlin.String) {
        val intent = android.content.Intent(context, BridaBexInfoActivity::class.java)
        intent.putExtra("is_able_apply", "APPLY")
        context.startActivity(intent)
    }


}
