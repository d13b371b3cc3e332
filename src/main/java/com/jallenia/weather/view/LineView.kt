/*
 * A row of LineViews forms the chart. The host must give every column the same min and max and
 * pass in its neighbours' values. Each half-line ends on the shared edge at the midpoint of two
 * columns' heights, which is where the neighbour's half-line begins. Each setter invalidates, so a
 * change redraws on the next frame.
 */
package com.jallenia.weather.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * One column of a temperature line chart: a point for the current value, placed between the
 * min and max values, and half-lines towards the previous and next columns' values, so that
 * adjacent columns join into one line.
 */
class LineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var drawLeftLine = false
    private var drawRightLine = false
    private var lastValue = 0
    private var nextValue = 0
    private var maxValue = 1
    private var minValue = 0
    private var currentValue = 0
    /**
     * Pixels per dp; the 2dp stroke and the 3dp point radius scale with it.
     */
    private val density = resources.displayMetrics.density

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeWidth = 2 * density
        style = Paint.Style.STROKE
    }
    private val pointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }

    fun setDrawLeftLine(draw: Boolean) {
        drawLeftLine = draw
        invalidate()
    }

    fun setDrawRightLine(draw: Boolean) {
        drawRightLine = draw
        invalidate()
    }

    fun setlastValue(value: Int) {
        lastValue = value
        invalidate()
    }

    fun setNextValue(value: Int) {
        nextValue = value
        invalidate()
    }

    fun setMaxValue(value: Int) {
        maxValue = value
        invalidate()
    }

    fun setMinValue(value: Int) {
        minValue = value
        invalidate()
    }

    fun setCurrentValue(value: Int) {
        currentValue = value
        invalidate()
    }

    /** The y of a value: max at the top padding, min at the bottom. */
    private fun yOf(value: Int): Float {
        // The band is inset by the point radius at top and bottom, so the circle is never cut off
        // at max or min.
        val radius = 3 * density
        val top = paddingTop + radius
        val bottom = height - paddingBottom - radius
        // Equal max and min would divide by zero, so 1 is used instead; a value equal to min then
        // sits at the bottom.
        val range = (maxValue - minValue).takeIf { it != 0 } ?: 1
        // With min 10, max 20, height 100px, density 1 and no padding, top is 3 and bottom is 97,
        // so 15 lands at 97 - 0.5 * 94 = 50. Values outside min..max land outside the band.
        return bottom - (value - minValue).toFloat() / range * (bottom - top)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val x = width / 2f
        val y = yOf(currentValue)
        if (drawLeftLine) {
            // The line starts at x 0, at the average of this y and the previous value's y, which
            // is the point where the neighbour's right half-line ends.
            canvas.drawLine(0f, (yOf(lastValue) + y) / 2, x, y, linePaint)
        }
        if (drawRightLine) {
            canvas.drawLine(x, y, width.toFloat(), (yOf(nextValue) + y) / 2, linePaint)
        }
        canvas.drawCircle(x, y, 3 * density, pointPaint)
    }
}
