/*
 * Draws a ConstraintLayout's background as a ticket: a rounded rectangle with half-circle notches
 * cut into the top and bottom edges, each notch ending at 80% of the width. Colors, corner radius
 * and notch radius come from XML attributes in init. onSizeChanged sizes the arc bounds from the
 * measured view, and onDraw traces one shared Path through drawTicket for the fill, the stroke
 * and, when disabled, a grey overlay. setState swaps the fill and stroke colors and redraws, and
 * setEnabled dims the whole view.
 */
package com.teltatix.app.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.teltatix.app.R

import androidx.core.content.ContextCompat

class CouponView(context: Context, attr: AttributeSet) : ConstraintLayout(context, attr) {

    /**
     * init replaces this with the notchRadius attribute, which falls back to 0 when unset.
     */
    private var notchRadius = 20f
    /**
     * The stroke is centred on the path, so each edge is inset by half of this (1px here) to keep
     * the stroke inside the view.
     */
    private var strokeWidth = 2f

    /**
     * drawTicket resets and rebuilds this on every call, so a single Path serves every draw.
     */
    private var path = Path()
    private var paint = Paint()
    private var strokePaint = Paint()
    private var disabledPaint = Paint()

    private var topLeftRadius = 0f
    private var topRightRadius = 0f
    private var bottomLeftRadius = 0f
    private var bottomRightRadius = 0f

    private lateinit var topLeftOval: RectF
    private lateinit var bottomLeftOval: RectF
    private lateinit var bottomRightOval: RectF
    private lateinit var topRightOval: RectF

    private lateinit var ticketCutTopOval: RectF
    private lateinit var ticketCutBottomOval: RectF

    init {


        // Indices follow R.styleable.couponView: 0 card color, 1 corner radius, 2 notch
        // radius, 3 stroke color.
        context.theme.obtainStyledAttributes(attr, R.styleable.couponView, 0, 0).apply {
            try {
                val cornerRadius = getDimension(1, 0f)
                val notchRadius = getDimension(2, 0f)
                val cardColor = getColor(0, Color.WHITE)
                val strokeColor = getColor(3, Color.BLACK)

                disabledPaint.color = ContextCompat.getColor(context, R.color.grey_100)
                paint.color = cardColor
                strokePaint.color = strokeColor

                this@CouponView.topLeftRadius = cornerRadius
                this@CouponView.topRightRadius = cornerRadius
                this@CouponView.bottomLeftRadius = cornerRadius
                this@CouponView.bottomRightRadius = cornerRadius

                this@CouponView.notchRadius = notchRadius
            } finally {
                // Returns the TypedArray even if a read throws.
                recycle()
            }
        }

        // ViewGroups skip onDraw by default, so without this the ticket would never be painted.
        setWillNotDraw(false)

        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = strokeWidth
        strokePaint.isAntiAlias = true
        strokePaint.strokeCap = Paint.Cap.ROUND

        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true

        // Width and height are still 0 during construction, and onSizeChanged rebuilds all six
        // ovals once the view is measured.
        topLeftOval = RectF(0f, 0f, topLeftRadius * 2, topRightRadius * 2)
        bottomLeftOval = RectF(0f, height - bottomRightRadius * 2, bottomLeftRadius * 2, height.toFloat())
        bottomRightOval = RectF(width - bottomRightRadius * 2, height - bottomRightRadius * 2, width.toFloat(), height.toFloat())
        topRightOval = RectF(width - bottomRightRadius * 2, 0f, width.toFloat(), topRightRadius * 2)

        ticketCutTopOval = RectF((width - width * 0.2f) - notchRadius * 2, 0f - notchRadius, width - width * 0.2f, notchRadius)
        ticketCutBottomOval = RectF((width - width * 0.2f) - notchRadius * 2, height - notchRadius, width - width * 0.2f, height + notchRadius)
    }

    /**
     * Traces the outline down the left edge, along the bottom, up the right edge and back along
     * the top. With a null canvas the path is built but nothing is drawn.
     */
    fun drawTicket(path: Path, paint: Paint, canvas: Canvas?) {

        val height = height.toFloat()
        val width = width.toFloat()


        path.apply {
            reset()

            moveTo(0f + strokeWidth / 2, topLeftRadius)

            lineTo(0f + strokeWidth / 2, height - bottomLeftRadius)
            arcTo(bottomLeftOval, -180f, -90f, false)

            // Example: width 500 and notch radius 20 give a notch oval spanning x 360 to 400, so
            // the line stops at 360.
            lineTo(width - (width * 0.2f) - notchRadius * 2, height - strokeWidth / 2)
            // Starts at the oval's left point and sweeps 180° clockwise over its top, which carves
            // a half-circle up into the card.
            arcTo(ticketCutBottomOval, -180f, 180f, false)

            lineTo(width - bottomRightRadius, height - strokeWidth / 2)
            // With a zero radius the arc is skipped and the two lines meet at a sharp corner.
            if (bottomRightRadius != 0f) arcTo(bottomRightOval, 90f, -90f, false)

            lineTo(width - strokeWidth / 2, topRightRadius)
            if (topRightRadius != 0f) arcTo(topRightOval, 0f, -90f, false)

            lineTo(width - (width * 0.2f), 0f + strokeWidth / 2)
            // Starts at the right point (400, 0 in the example) and sweeps clockwise through the
            // bottom, so the top notch dips down into the card.
            arcTo(ticketCutTopOval, 0f, 180f, false)

            lineTo(topLeftRadius, 0f + strokeWidth / 2)
            if (topLeftRadius != 0f) arcTo(topLeftOval, -90f, -90f, false)

            close()
        }

        canvas?.drawPath(path, paint)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Order matters: the fill goes first, then the outline on top of it, then the disabled
        // overlay covering both.
        drawTicket(path,paint, canvas)
        drawTicket(path,strokePaint, canvas)
        if(!isEnabled){
            drawTicket(path,disabledPaint, canvas)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        topLeftOval = RectF(0f + strokeWidth / 2, 0f + strokeWidth / 2, topLeftRadius * 2, topLeftRadius * 2)
        bottomLeftOval = RectF(0f + strokeWidth / 2, h - bottomRightRadius * 2, bottomLeftRadius * 2, h.toFloat() - strokeWidth / 2)
        bottomRightOval = RectF(w - bottomRightRadius * 2, h - bottomRightRadius * 2, w.toFloat() - strokeWidth / 2, h.toFloat() - strokeWidth / 2)
        topRightOval = RectF(w - bottomRightRadius * 2, 0f + strokeWidth / 2, w - strokeWidth / 2, topRightRadius * 2)

        // The top notch oval is centred on y=0 and the bottom one on y=height, so only half of
        // each circle falls inside the view.
        ticketCutTopOval = RectF((width - width * 0.2f) - notchRadius * 2, 0f + strokeWidth / 2 - notchRadius, width - width * 0.2f, notchRadius)
        ticketCutBottomOval = RectF((width - width * 0.2f) - notchRadius * 2, height - notchRadius, width - width * 0.2f, height + notchRadius - strokeWidth / 2)

    }

    override fun setEnabled(enabled: Boolean) {
        if(enabled){
            alpha = 1f
        }else{
            // A disabled view is dimmed here and also covered with disabledPaint in onDraw.
            alpha = 0.8f
        }
        super.setEnabled(enabled)
    }

    /**
     * Overrides the colors from the attributes. Any state other than SELECTED gets a white fill
     * and a black_01 stroke, and invalidate schedules onDraw so the change shows.
     */
    fun setState(state: CouponState2){
        if(state == CouponState2.SELECTED){
            paint.color = ContextCompat.getColor(context, R.color.primary_00)
            strokePaint.color = ContextCompat.getColor(context, R.color.primary_05)
        }else{
            paint.color = ContextCompat.getColor(context, R.color.white)
            strokePaint.color = ContextCompat.getColor(context, R.color.black_01)
        }

        invalidate()
    }

    enum class CouponState2{
        SELECTED, UNSELECTED
    }
}
