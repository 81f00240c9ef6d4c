// Stand-in for com.github.anastr.speedviewlib.components.indicators.ImageIndicator (speedviewlib): a drawable as
// the needle, its top end at the speed.
package com.github.anastr.speedviewlib.components.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable

open class ImageIndicator @JvmOverloads constructor(
    context: Context,
    private val imageIndicator: Drawable,
    private val imageWidth: Int = imageIndicator.intrinsicWidth,
    private val imageHeight: Int = imageIndicator.intrinsicHeight,
) : Indicator<ImageIndicator>(context) {

    override fun draw(canvas: Canvas) {
        val cx = getCenterX()
        val cy = getCenterY()
        val w = if (imageWidth > 0) imageWidth else (getViewSize() / 8).toInt()
        val h = if (imageHeight > 0) imageHeight else (getViewSize() / 2).toInt()
        canvas.save()
        // The image points up; the canvas points right.
        canvas.rotate(90f, cx, cy)
        imageIndicator.setBounds((cx - w / 2f).toInt(), (cy - h).toInt(), (cx + w / 2f).toInt(), cy.toInt())
        imageIndicator.draw(canvas)
        canvas.restore()
    }
}
