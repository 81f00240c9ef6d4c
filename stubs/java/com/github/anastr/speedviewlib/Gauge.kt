// Stand-in for com.github.anastr.speedviewlib.Gauge (speedviewlib): keeps its speed range, unit and value, moves
// to a new speed over the given time, and draws the value as text.
package com.github.anastr.speedviewlib

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import java.util.Locale

abstract class Gauge constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private var animator: ValueAnimator? = null
    protected val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textAlign = Paint.Align.CENTER
        textSize = 18f * context.resources.displayMetrics.density
    }

    var minSpeed: Float = 0f
        set(value) {
            field = value
            setSpeedAt(speed)
        }

    var maxSpeed: Float = 100f
        set(value) {
            field = value
            setSpeedAt(speed)
        }

    /** The speed the gauge is moving to, or rests at. */
    var speed: Float = 0f
        private set

    /** The speed the gauge shows now. */
    var currentSpeed: Float = 0f
        private set

    var unit: String = "Km/h"
        set(value) {
            field = value
            invalidate()
        }

    var speedTextListener: (speed: Float) -> CharSequence = { String.format(Locale.getDefault(), "%.1f", it) }
        set(value) {
            field = value
            invalidate()
        }

    /**
     * In this stub withTremble is stored but read nowhere, so the needle never trembles, unlike
     * speedviewlib, where it makes the needle shake around the speed.
     */
    var withTremble: Boolean = false

    val speedPercent: Float
        get() = if (maxSpeed == minSpeed) 0f else (currentSpeed - minSpeed) * 100f / (maxSpeed - minSpeed)

    fun setMinMaxSpeed(minSpeed: Float, maxSpeed: Float) {
        this.minSpeed = minSpeed
        this.maxSpeed = maxSpeed
    }

    private fun clamp(value: Float): Float = if (value < minSpeed) minSpeed else if (value > maxSpeed) maxSpeed else value

    fun setSpeedAt(speed: Float) {
        animator?.cancel()
        this.speed = clamp(speed)
        currentSpeed = this.speed
        invalidate()
    }

    @JvmOverloads
    fun speedTo(speed: Float, moveDuration: Long = 2000) {
        val target = clamp(speed)
        this.speed = target
        animator?.cancel()
        if (moveDuration <= 0) {
            currentSpeed = target
            invalidate()
            return
        }
        animator = ValueAnimator.ofFloat(currentSpeed, target).apply {
            duration = moveDuration
            addUpdateListener {
                currentSpeed = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    fun stop() {
        animator?.cancel()
        speed = currentSpeed
    }

    protected fun getSpeedText(): CharSequence = speedTextListener(currentSpeed)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawText("${getSpeedText()} $unit", width / 2f, height * 0.75f, textPaint)
    }
}
