// Stand-in for com.github.anastr.speedviewlib.Speedometer (speedviewlib): a dial from startDegree to endDegree
// with tick labels and an indicator at the current speed.
package com.github.anastr.speedviewlib

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import com.github.anastr.speedviewlib.components.indicators.Indicator

abstract class Speedometer constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    Gauge(context, attrs, defStyleAttr) {

    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.LTGRAY
        strokeWidth = 8f * context.resources.displayMetrics.density
    }
    private val needlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.RED
        strokeWidth = 3f * context.resources.displayMetrics.density
    }
    private var currentIndicator: Indicator<*>? = null

    /**
     * In this stub, startDegree and endDegree take any value, unlike speedviewlib, which rejects a
     * start outside 0 to 360 or an arc wider than 360 degrees.
     */
    var startDegree: Int = 135
    var endDegree: Int = 405

    /** Tick positions as fractions of the dial, from 0 (start) to 1 (end). */
    var ticks: List<Float> = emptyList()
        set(value) {
            field = value
            invalidate()
        }

    /** Gives the label of a tick from its index and its speed; null leaves the tick without a label. */
    var onPrintTickLabel: ((tickPosition: Int, tick: Float) -> CharSequence?)? = null
        set(value) {
            field = value
            invalidate()
        }

    fun setIndicator(indicator: Indicator<*>) {
        currentIndicator = indicator
        indicator.speedometer = this
        invalidate()
    }

    fun getIndicator(): Indicator<*>? = currentIndicator

    fun getDegreeAtSpeed(speed: Float): Float {
        val fraction = if (maxSpeed == minSpeed) 0f else (speed - minSpeed) / (maxSpeed - minSpeed)
        return startDegree + (endDegree - startDegree) * fraction
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        val radius = minOf(width, height) / 2f - arcPaint.strokeWidth
        if (radius > 0) {
            val oval = RectF(cx - radius, cy - radius, cx + radius, cy + radius)
            canvas.drawArc(oval, startDegree.toFloat(), (endDegree - startDegree).toFloat(), false, arcPaint)
            ticks.forEachIndexed { index, fraction ->
                val tickSpeed = minSpeed + (maxSpeed - minSpeed) * fraction
                val label = onPrintTickLabel?.invoke(index, tickSpeed) ?: return@forEachIndexed
                val angle = Math.toRadians((startDegree + (endDegree - startDegree) * fraction).toDouble())
                val r = radius * 0.8f
                canvas.drawText(label.toString(), cx + r * Math.cos(angle).toFloat(), cy + r * Math.sin(angle).toFloat(), textPaint)
            }
            val degree = getDegreeAtSpeed(currentSpeed)
            val indicator = currentIndicator
            canvas.save()
            canvas.rotate(degree, cx, cy)
            if (indicator != null) indicator.draw(canvas) else canvas.drawLine(cx, cy, cx + radius * 0.9f, cy, needlePaint)
            canvas.restore()
        }
        super.onDraw(canvas)
    }
}
