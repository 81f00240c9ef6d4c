// Stand-in for com.github.anastr.speedviewlib.components.indicators.Indicator (speedviewlib): draws the needle of
// a Speedometer; the canvas comes rotated so that the needle points right from the dial's centre.
package com.github.anastr.speedviewlib.components.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import com.github.anastr.speedviewlib.Speedometer

abstract class Indicator<I : Indicator<I>>(context: Context) {
    protected val density: Float = context.resources.displayMetrics.density

    /** The speedometer this indicator is set on. */
    var speedometer: Speedometer? = null

    open var width: Float = 12f * density

    open var color: Int = Color.parseColor("#2196F3")

    fun getCenterX(): Float = (speedometer?.width ?: 0) / 2f

    fun getCenterY(): Float = (speedometer?.height ?: 0) / 2f

    fun getViewSize(): Float = minOf(speedometer?.width ?: 0, speedometer?.height ?: 0).toFloat()

    abstract fun draw(canvas: Canvas)
}
