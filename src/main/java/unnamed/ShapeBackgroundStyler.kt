/*
 * Builds a view background from AttributeSetData. applyAttributes copies every value into this
 * styler's fields, then calls createDrawable once for a plain background or three times for a
 * StateListDrawable. createDrawable reads only the fields, so they must be filled before it runs.
 * Shape, gradient type and orientation are stored as selector values matched through LogStrings or
 * PayCodes.
 */
package unnamed

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View

import androidx.core.view.ViewCompat

/**
 * The defaults of 1 for shapeType, gradientType and gradientOrientation equal the fallbacks
 * applyAttributes uses when no candidate matches.
 */
class ShapeBackgroundStyler {
    @JvmField var topLeftRadius = 0f
    @JvmField var disabledColor = 0
    @JvmField var cornerRadius = 0f
    @JvmField var startColor = -1
    @JvmField var topRightRadius = 0f
    @JvmField var width = -1
    @JvmField var gradientCenterY = 0f
    @JvmField var pressedColor = 0
    @JvmField var stateful = false
    @JvmField var gradientType = 1
    @JvmField var solidColor = -1
    @JvmField var height = -1
    @JvmField var centerColor = -1
    @JvmField var gradientRadius = 0
    @JvmField var useLevel = false
    @JvmField var gradientOrientation = 1
    @JvmField var gradientCenterX = 0f
    @JvmField var enabledColor = 0
    @JvmField var strokeWidth = -1
    @JvmField var endColor = -1
    @JvmField var strokeColor = -1
    @JvmField var shapeType = 1
    @JvmField var bottomLeftRadius = 0f
    @JvmField var bottomRightRadius = 0f
    @JvmField var strokeDashGap = 0f
    @JvmField var strokeDashWidth = 0f

    // Copies the attributes and sets the built drawable as the view's background.
    fun applyAttributes(targetView: View, attributeSetData: AttributeSetData) {
        // Takes the first candidate from LogStrings.copyValues(4) whose decremented value equals
        // the attribute's shapeType, or 1 if none matches; gradientType below does the same over
        // copyValues(3).
        shapeType = LogStrings.copyValues(4).firstOrNull {
            LogStrings.decrement(it) == attributeSetData.shapeType
        } ?: 1
        cornerRadius = attributeSetData.cornerRadius
        topLeftRadius = attributeSetData.topLeftRadius
        topRightRadius = attributeSetData.topRightRadius
        bottomRightRadius = attributeSetData.bottomRightRadius
        bottomLeftRadius = attributeSetData.bottomLeftRadius
        solidColor = attributeSetData.solidColor
        strokeColor = attributeSetData.strokeColor
        strokeWidth = attributeSetData.strokeWidth
        strokeDashWidth = attributeSetData.strokeDashWidth
        strokeDashGap = attributeSetData.strokeDashGap
        stateful = attributeSetData.stateful
        enabledColor = attributeSetData.enabledColor
        pressedColor = attributeSetData.pressedColor
        disabledColor = attributeSetData.disabledColor
        width = attributeSetData.width
        height = attributeSetData.height
        gradientType = LogStrings.copyValues(3).firstOrNull {
            LogStrings.decrement(it) == attributeSetData.gradientType
        } ?: 1
        // The orientation is the first PayCodes value whose toAngle equals the attribute's
        // gradientOrientation, or 1 if none matches.
        gradientOrientation = PayCodes._values().firstOrNull {
            PayCodes.toAngle(it) == attributeSetData.gradientOrientation
        } ?: 1
        gradientRadius = attributeSetData.gradientRadius
        useLevel = attributeSetData.useLevel
        gradientCenterX = attributeSetData.gradientCenterX
        gradientCenterY = attributeSetData.gradientCenterY
        startColor = attributeSetData.startColor
        centerColor = attributeSetData.centerColor
        endColor = attributeSetData.endColor

        // StateListDrawable uses the first entry that matches, in the order added. The empty state
        // set matches anything, so it must come last as the fallback. For an enabled view that is
        // not pressed, the first two entries fail and the enabledColor drawable is shown.
        val bg = if (stateful) StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled), createDrawable(android.R.attr.state_pressed))
            addState(intArrayOf(-android.R.attr.state_enabled), createDrawable(-android.R.attr.state_enabled))
            addState(intArrayOf(), createDrawable(android.R.attr.state_enabled))
        } else createDrawable(0)
        ViewCompat.setBackground(targetView, bg)
    }

    /**
     * Each call builds a fresh GradientDrawable from the fields. attrState picks the state color;
     * 0, passed for non-stateful backgrounds, matches no state branch.
     */
    fun createDrawable(attrState: Int) =
        GradientDrawable().apply {
            when (LogStrings.decrement(shapeType)) {
                0 -> shape = GradientDrawable.RECTANGLE
                1 -> shape = GradientDrawable.OVAL
                2 -> shape = GradientDrawable.LINE
                3 -> shape = GradientDrawable.RING
            }

            // A gradient is built when either end color is set. With centerColor -1 the colors
            // array holds two stops; a set centerColor inserts a middle stop.
            if (startColor != -1 || endColor != -1) {
                if (centerColor == -1) colors = intArrayOf(startColor, endColor) else colors = intArrayOf(startColor, centerColor, endColor)
                when (LogStrings.decrement(this@ShapeBackgroundStyler.gradientType)) {
                    0 -> {
                        gradientType = GradientDrawable.LINEAR_GRADIENT
                        // Decremented orientations 0 to 7 map to the eight directions. Any other
                        // value throws NoWhenBranchMatchedException.
                        orientation = when (LogStrings.decrement(gradientOrientation)) {
                            0 -> GradientDrawable.Orientation.LEFT_RIGHT
                            1 -> GradientDrawable.Orientation.BL_TR
                            2 -> GradientDrawable.Orientation.BOTTOM_TOP
                            3 -> GradientDrawable.Orientation.BR_TL
                            4 -> GradientDrawable.Orientation.RIGHT_LEFT
                            5 -> GradientDrawable.Orientation.TR_BL
                            6 -> GradientDrawable.Orientation.TOP_BOTTOM
                            7 -> GradientDrawable.Orientation.TL_BR
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }

                    1 -> {
                        gradientType = GradientDrawable.RADIAL_GRADIENT
                        gradientRadius = this@ShapeBackgroundStyler.gradientRadius.toFloat()
                    }

                    2 -> gradientType = GradientDrawable.SWEEP_GRADIENT
                }
                // The center is set only when either coordinate is non-zero, so (0, 0) keeps the
                // drawable's default.
                if (this@ShapeBackgroundStyler.gradientCenterX != 0f || this@ShapeBackgroundStyler.gradientCenterY != 0f) setGradientCenter(this@ShapeBackgroundStyler.gradientCenterX, this@ShapeBackgroundStyler.gradientCenterY)
                useLevel = this@ShapeBackgroundStyler.useLevel
            }
            // The solid fill applies only when neither end color is set, so solidColor is ignored
            // for gradients.
            if (startColor == -1 && endColor == -1) setColor(solidColor)
            // A negative strokeWidth, including the default -1, means no stroke; 0 still calls
            // setStroke.
            if (strokeWidth >= 0) setStroke(strokeWidth, strokeColor, strokeDashWidth, strokeDashGap)
            // Corners apply only when the raw shapeType equals 1, not its decremented value. A
            // non-zero cornerRadius overrides the four per-corner radii.
            if (shapeType == 1) {
                if (this@ShapeBackgroundStyler.cornerRadius != 0f) cornerRadius = this@ShapeBackgroundStyler.cornerRadius
                else if (topLeftRadius != 0f || topRightRadius != 0f || bottomRightRadius != 0f || bottomLeftRadius != 0f)
                    // cornerRadii takes an x and a y radius per corner in the order top-left,
                    // top-right, bottom-right, bottom-left, so each value appears twice.
                    cornerRadii = floatArrayOf(
                        topLeftRadius, topLeftRadius,
                        topRightRadius, topRightRadius,
                        bottomRightRadius, bottomRightRadius,
                        bottomLeftRadius, bottomLeftRadius
                    )
            }
            // Size is set when either dimension is positive; the other may still be -1.
            if (width > 0 || height > 0) setSize(width, height)
            // In stateful mode the state color replaces the fill set above, including any
            // gradient.
            if (stateful) when (attrState) {
                android.R.attr.state_enabled -> setColor(enabledColor)
                -android.R.attr.state_enabled -> setColor(disabledColor)
                android.R.attr.state_pressed -> setColor(pressedColor)
            }
        }
}
