// Stand-in for com.github.anastr.speedviewlib.PointerSpeedometer (speedviewlib): a plain Speedometer.
package com.github.anastr.speedviewlib

import android.content.Context
import android.util.AttributeSet

/**
 * Unlike speedviewlib's, this adds no pointer or centre circle of its own.
 */
open class PointerSpeedometer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : Speedometer(context, attrs, defStyleAttr)
