package testutil

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.teltatix.app.R
import com.teltatix.app.custom.deeplink.LinkDispatcherActivity
import com.teltatix.app.kyc_v2.guide.GuideFotoMerchantActivity
import com.teltatix.app.stilib.ui.activity.kyc.regular.ktpPhoto.VerificationPhotoMerchantResultActivity
import java.io.ByteArrayOutputStream
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * A photo taken as a person takes it from the photo row just tapped: the guide link the app opened
 * opens the guide, whose button opens the photo screen; the camera writes its picture into the
 * file the screen gave it, and "use photo" sends it. Answers the link and the guide, which closed.
 */
fun takePhoto(): Pair<Intent, GuideFotoMerchantActivity> {
    val link = AppBackend.await { generateSequence { shadowOf(AppBackend.context as Application).nextStartedActivity }.firstOrNull { it.data?.host == "belriTo" } }
    Robolectric.buildActivity(LinkDispatcherActivity::class.java, Intent(link)).setup() // a copy: the started intent stays as the app sent it
    val guide = Robolectric.buildActivity(GuideFotoMerchantActivity::class.java, AppBackend.started(GuideFotoMerchantActivity::class.java)).setup().get()
    (guide.findViewById<View?>(R.id.buttonAction) ?: guide.findViewById(R.id.startButton)).performClick()
    val photo = Robolectric.buildActivity(VerificationPhotoMerchantResultActivity::class.java,
        AppBackend.started(VerificationPhotoMerchantResultActivity::class.java)).setup().get()
    val camera = generateSequence { shadowOf(photo).nextStartedActivityForResult }.first { it.intent.action == MediaStore.ACTION_IMAGE_CAPTURE }
    val picture = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    photo.tempImageFile.writeBytes(picture.toByteArray())
    Thread.sleep(1100) // the person frames the picture: the saved copy is named by the wall clock's second, and a name taken fails the photo
    shadowOf(photo).receiveResult(camera.intent, Activity.RESULT_OK, null)
    AppBackend.await { photo.findViewById<View>(R.id.containerPhotoResultLoading).takeIf { it.visibility == View.GONE } }
    viewWithText(photo.window.decorView, photo.getString(R.string.text_use_photo))!!.performClick()
    AppBackend.await { photo.takeIf { it.isFinishing } }
    return link to guide
}

/** The view under [root] that shows [text], as a person finds a button by its words. */
fun viewWithText(root: View, text: String): View? = if (root is TextView && root.text.toString() == text) root
    else (root as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { viewWithText(group.getChildAt(it), text) } }
