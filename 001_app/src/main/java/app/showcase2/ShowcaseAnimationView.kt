package app.showcase2

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.bottomsheet.SheetDismissListener

/**
 * A walkthrough overlay over the whole screen: it dims the screen and shows a card with a title,
 * a text and up to two buttons below [target]. Once a preference key is set, it is shown once.
 */
class ShowcaseAnimationView(context: Context, private val target: View) : FrameLayout(context) {

    /** How the target is pointed at, and which side of it the card sits on (Gravity flags). */
    var highlightType = 0
    var tooltipGravity = Gravity.BOTTOM

    var dismissListener: SheetDismissListener? = null

    private val card = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(Color.WHITE)
        val pad = (16 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
    }
    private val titleView = TextView(context).apply { setTextColor(Color.BLACK) }
    private val contentView = TextView(context).apply { setTextColor(Color.DKGRAY) }
    private val positiveButton = Button(context)
    private val negativeButton = Button(context)
    private var preferenceKey: String? = null

    init {
        setBackgroundColor(Color.argb(160, 0, 0, 0))
        card.addView(titleView)
        card.addView(contentView)
        card.addView(LinearLayout(context).apply {
            gravity = Gravity.END
            addView(negativeButton)
            addView(positiveButton)
        })
        addView(card, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        positiveButton.setOnClickListener { close(); dismissListener?.onConfirm() }
        negativeButton.setOnClickListener { close(); dismissListener?.onDismiss() }
    }

    /** True when the walkthrough under the preference key was shown before. */
    val alreadyShown: Boolean
        get() = preferenceKey?.let { prefs().getBoolean(it, false) } ?: false

    fun setPreferencesEnabledWithKey(key: String) {
        preferenceKey = key
    }

    fun setTitle(title: String) { titleView.text = title }
    fun setContentText(text: String) { contentView.text = text }
    fun setTitleTextSize(sizeSp: Int) { titleView.textSize = sizeSp.toFloat() }
    fun setContentTextSize(sizeSp: Int) { contentView.textSize = sizeSp.toFloat() }
    fun setButtonPositiveText(text: String) { positiveButton.text = text }
    fun setButtonNegativeText(text: String) { negativeButton.text = text }

    /** 1 shows only the positive button; more shows both. */
    fun setButtonCount(count: Int) {
        negativeButton.visibility = if (count > 1) View.VISIBLE else View.GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        preferenceKey?.let { prefs().edit().putBoolean(it, true).apply() }
        // The card sits right under the target, or above it when the gravity asks for TOP.
        post {
            val location = IntArray(2).also(target::getLocationInWindow)
            card.translationY = if (tooltipGravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.TOP) {
                (location[1] - card.height).toFloat()
            } else {
                (location[1] + target.height).toFloat()
            }
        }
    }

    private fun close() {
        (parent as? ViewGroup)?.removeView(this)
    }

    private fun prefs() = context.getSharedPreferences("showcase", Context.MODE_PRIVATE)
}
