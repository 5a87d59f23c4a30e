/*
 * Builds a callout card as a vertical LinearLayout: a title row with an icon, a content text, then
 * a right-aligned row of up to two buttons. The init block creates every child once. After that,
 * the setters only change the text, typeface, size, color or visibility of those children. onDraw
 * paints a rounded background behind them in the color given to setColor.
 */
package app.showcase

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.text.Spannable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.teltatix.app.R
import app.callback2.DialogCallback
import app.changenumber.NavigationClickListener
import app.changenumber.PromoClickListener
import logging.AppLog

class ShowcaseView(context: Context, val listener: DialogCallback) :
   LinearLayout(context) {
	/**
	 * Reused on every draw instead of allocating a new RectF per frame.
	 */
	private val rect: RectF
	/**
	 * Refilled with this view's screen x and y on every onDraw.
	 */
	var location = IntArray(2)
	/**
	 * Anti-aliased so the rounded corners of the background come out smooth.
	 */
	private val paint: Paint
	private val titleView: TextView
	private val contentView: TextView
	private val positiveButton: Button = Button(context)
	private val negativeButton: Button = Button(context)

	    // 1: no buttons, 2: positive only, 3: both, 4: negative only
	    fun setButtonCount(buttonCount: Int) {
				// Any count outside 1 to 4 throws IllegalStateException through error(), so
				// callers must pass one of the four listed values.
				when (buttonCount) {
				1 -> {
					positiveButton.visibility = View.GONE
		            negativeButton.visibility = View.GONE
				}
				2 -> {
					positiveButton.visibility = View.VISIBLE
                    negativeButton.visibility = View.GONE
				}
				3 -> {
					positiveButton.visibility = View.VISIBLE
					negativeButton.visibility = View.VISIBLE
				}
				4 -> {
					positiveButton.visibility = View.GONE
		            negativeButton.visibility = View.VISIBLE
				}else -> error(AppLog.v("Showcase count button"))
			}
	}
    /**
     * A null title clears the button text but leaves its visibility as it was.
     */
    fun setButtonNegativeTitle(title: String?){
     negativeButton.text = title
    }
    fun setButtonPositiveTitle(title: String?){
     positiveButton.text = title
    }

	/**
	 * Null hides the title with GONE so it takes no space, and any non-null value makes it visible
	 * again.
	 */
	fun setTitle(title: String?) {
		if (title == null) {
			titleView.visibility = View.GONE
		} else {
			titleView.visibility = View.VISIBLE
			titleView.text = title
		}
	}

	/**
	 * super.onDraw runs first, then the background is filled; a ViewGroup draws its children after
	 * onDraw, so the texts and buttons sit on top of the fill.
	 */
	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		getLocationOnScreen(location)
		// Covers the view minus its padding, so padding stays uncolored; for a 300x200 view with
		// 10 px padding it spans 10,10 to 290,190.
		rect.set(
                paddingLeft.toFloat(),
                paddingTop.toFloat(),
                (width - paddingRight).toFloat(),
                (height - paddingBottom).toFloat()
                )
        // The corner radius is 15 pixels on both axes and is not scaled by screen density.
        canvas.drawRoundRect(
		rect,
		15f,
		15f,
		paint
		)
	}

	/**
	 * invalidate schedules onDraw, so the new color shows on the next frame.
	 */
	fun setColor(color: Int) {
		paint.alpha = 255
		paint.color = color
		invalidate()
	}

	/**
	 * Both content setters write the same TextView, so the later call replaces the earlier text or
	 * span.
	 */
	fun setContentSpan(span: Spannable?) {
		contentView.text = span
	}

	fun setContentText(text: String?) {
		contentView.text = text
	}

	/**
	 * This size is in sp and follows the user's font scale, unlike the fixed dip sizes set in
	 * init.
	 */
	fun setContentTextSize(sizeSp: Int) {
		contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp.toFloat())
	}

	fun setContentTypeFace(typeFace: Typeface?) {
		contentView.typeface = typeFace
	}

	fun setTitleTextSize(sizeSp: Int) {
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp.toFloat())
	}

	fun setTitleTypeFace(typeFace: Typeface?) {
		titleView.typeface = typeFace
	}
	companion object {
		const val DEFAULT_VALUE = 0

	}

	init {
		val imageView = ImageView(context)
		// LinearLayout normally skips onDraw, and without this flag the rounded background would
		// never be painted.
		setWillNotDraw(false)
		orientation = VERTICAL
		gravity = Gravity.LEFT
		rect = RectF()
		paint = Paint(Paint.ANTI_ALIAS_FLAG)
		paint.strokeCap = Paint.Cap.ROUND
		// 10 dp and 3 dp in whole pixels. At density 2.0 that gives 20 and 6 px.
		val tenDpPx = (context.resources.displayMetrics.density * 10).toInt()
		val threeDpPx = (context.resources.displayMetrics.density * 3).toInt()
		val titleLayout = LinearLayout(context)
		titleLayout.layoutParams = LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.WRAP_CONTENT
		)
		titleLayout.orientation = HORIZONTAL
		titleLayout.gravity = Gravity.LEFT
		titleLayout.setVerticalGravity(Gravity.CENTER)
		titleLayout.setPadding(tenDpPx, tenDpPx, tenDpPx, threeDpPx)
		// addView order fixes the top-to-bottom order: title row, then content, then buttons.
		addView(titleLayout)
		imageView.setBackgroundResource(R.drawable.ic_question_logo)
		val imageViewParam = LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT,
			ViewGroup.LayoutParams.WRAP_CONTENT
		)
		// This and the later literal margins, paddings and the button height of 70 are raw pixels,
		// so their physical size changes with density.
		imageViewParam.setMargins(16, 0, 0, 0)
		titleLayout.addView(imageView, imageViewParam)
		titleView = TextView(context)
		titleView.gravity = Gravity.LEFT
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
		titleView.setTextColor(Color.WHITE);
		val titleLayoutParam = LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT,
			ViewGroup.LayoutParams.WRAP_CONTENT
		)
		titleLayoutParam.leftMargin = 16;
		titleLayoutParam.rightMargin = 16;
		titleLayout.addView(titleView, titleLayoutParam)
		contentView = TextView(context)
		contentView.setTextColor(Color.WHITE);
		contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
		contentView.setPadding(tenDpPx, threeDpPx, tenDpPx, tenDpPx)
		contentView.gravity = Gravity.LEFT
		val contentViewParam = LayoutParams(
		ViewGroup.LayoutParams.WRAP_CONTENT,
		ViewGroup.LayoutParams.WRAP_CONTENT
		)
		contentViewParam.topMargin = 8
		contentViewParam.leftMargin = 16;
		contentViewParam.rightMargin = 16;
		addView(contentView, contentViewParam)
		// Right gravity pushes the buttons to the end, and because the negative button is added
		// first it sits left of the positive one.
		val buttonLayout = LinearLayout(context);
		buttonLayout.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
		buttonLayout.orientation = HORIZONTAL
		buttonLayout.gravity = Gravity.RIGHT
		addView(buttonLayout)
		negativeButton.setBackgroundColor(Color.TRANSPARENT);
		negativeButton
		.setTextColor(ContextCompat.getColor(context, R.color.button_showcase))
		negativeButton.setPadding(32, 0, 32, 0);
		negativeButton.gravity = Gravity.CENTER
		// Clearing the transformation method shows the button text in the case it was given.
		negativeButton.transformationMethod = null
		negativeButton.setTextSize(12F)
		negativeButton.setTextColor(Color.parseColor("#0AE8A5"))
		val negativeButtonLayout =  LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,70)
		negativeButtonLayout.bottomMargin = 16
		negativeButtonLayout.rightMargin = 24
		negativeButtonLayout.topMargin = 16
		negativeButtonLayout.gravity = Gravity.RIGHT
		buttonLayout.addView(negativeButton, negativeButtonLayout);
      	// The positive button gets a drawable background, while the negative one stays transparent
      	// and shows text only.
      	positiveButton.background = ContextCompat.getDrawable(context, R.drawable.shape_showcase_button)
		positiveButton.setPadding(32, 0, 32, 0);
		positiveButton.gravity = Gravity.CENTER
		positiveButton.transformationMethod = null
		positiveButton.setTextSize(12F)
		positiveButton.setTextColor(Color.parseColor("#4F4F4F"))
		val positiveButtonLayout =  LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,70)
		positiveButtonLayout.bottomMargin = 16
		positiveButtonLayout.rightMargin = 24
		positiveButtonLayout.topMargin = 16
		positiveButtonLayout.gravity = Gravity.RIGHT
		buttonLayout.addView(positiveButton, positiveButtonLayout)
		// Negative taps go to NavigationClickListener and positive taps to PromoClickListener,
		// each given this view and 2.
		negativeButton
		.setOnClickListener(NavigationClickListener(this, 2))
		positiveButton
		.setOnClickListener(PromoClickListener(this, 2))
	}
}
