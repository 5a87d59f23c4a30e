package paymentproof

import android.app.Activity
import android.content.Intent
import android.view.View
import com.teltatix.app.home.HomeActivity

/** Closes the result screen. */
class CloseClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.finish()
    }
}

/** Back to the home screen, as the root of a new task. */
class BackHomeClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.startActivity(
            Intent(activity, HomeActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        activity.finish()
    }
}
