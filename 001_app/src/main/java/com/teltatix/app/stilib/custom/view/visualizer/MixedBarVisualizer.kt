/*
 * Draws byte data as a row of evenly spaced rounded vertical bars, centered on the canvas. The
 * first call computes each bar's x-range across the canvas width and caches it. Every call
 * averages the incoming bytes with the first array it stored, groups the bytes into one run per
 * bar, and sizes each bar from that run's mean.
 */
package com.teltatix.app.stilib.custom.view.visualizer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import visualizer.BaseVisualizer

class MixedBarVisualizer(context: Context, attr: AttributeSet?) :
    BaseVisualizer(context, attr, 0) {

    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#098FDB")
        style = Paint.Style.FILL
    }

    private val barWidth = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        3f,
        resources.displayMetrics
    )

    private val barGap = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        2f,
        resources.displayMetrics
    )

    private var barPositions: ArrayList<Pair<Float, Float>>? = null

    private var previousData: ByteArray? = null

    override fun drawBars(data: ByteArray, canvas: Canvas) {
        var mData = data
        if (barPositions.isNullOrEmpty()) {
            // Offsets the grid so one bar sits centered at mid-width; e.g. width 1080, bar 9, gap
            // 6: (540 - 4.5) % 15 = 10.5, truncated to 10.
            val offset = (((canvas.width / 2) - barWidth / 2) % (barWidth + barGap)).toInt()
            barPositions = ArrayList()
            var currentX = offset.toFloat()
            // Only bars that fit fully inside the width are added.
            while (currentX + barWidth <= canvas.width) {
                barPositions!!.add(Pair(currentX, currentX + barWidth))
                currentX = currentX + barWidth + barGap
            }
        }

        // Average with the stored earlier data; the first data received is kept as the reference
        if (previousData != null) {
            val averagedData = ByteArray(data.size)
            for (i in data.indices) {
                averagedData[i] = ((previousData!![i] + data[i]) / 2).toByte()
            }
            mData = averagedData
        } else {
            previousData = data
        }

        if (barPositions!!.isEmpty()) return
        // Bytes per bar; the leftover bytes at the end are dropped. If there are fewer bytes than
        // bars, step is 0, so count never matches it and no bar is drawn.
        val step = mData.size / barPositions!!.size
        var i = 0
        var sum = 0
        var count = 0
        mData.forEach { byte ->
            sum += byte
            count++
            if (count == step && i < barPositions!!.size) {
                val average = sum / step
                val barPosition = barPositions!![i]
                // Center the bar vertically
                val barHeight = (average + 128).toFloat() / 256 * canvas.height
                val top = (canvas.height - barHeight) / 2
                canvas.drawRoundRect(RectF(barPosition.first, top, barPosition.second, canvas.height - top), 50f, 50f, barPaint)
                i++
                sum = 0
                count = 0
            }
        }
    }
}
