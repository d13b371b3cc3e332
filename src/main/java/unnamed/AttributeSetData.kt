/*
 * Mutable bag of shape, stroke, gradient, size and per-state color values that
 * ShapeBackgroundStyler.applyAttributes copies into its own fields. -1 is the unset default for
 * colors, sizes and stroke width: the styler skips the gradient while both end colors are -1,
 * skips the stroke while strokeWidth is negative, and skips setSize unless width or height is
 * positive.
 */
package unnamed

class AttributeSetData {
    @JvmField var bottomLeftRadius = 0f
    @JvmField var height = -1
    @JvmField var strokeDashGap = 0f
    @JvmField var topLeftRadius = 0f
    @JvmField var gradientType = 0
    @JvmField var gradientOrientation = -1
    @JvmField var startColor = -1
    @JvmField var solidColor = -1
    @JvmField var disabledColor = 0
    @JvmField var stateful = false
    @JvmField var pressedColor = 0
    @JvmField var enabledColor = 0
    @JvmField var gradientCenterX = 0f
    @JvmField var width = -1
    @JvmField var topRightRadius = 0f
    @JvmField var bottomRightRadius = 0f
    @JvmField var strokeDashWidth = 0f
    @JvmField var cornerRadius = 0f
    @JvmField var useLevel = false
    @JvmField var strokeColor = -1
    @JvmField var endColor = -1
    @JvmField var shapeType = -1
    @JvmField var gradientCenterY = 0f
    @JvmField var gradientRadius = 0
    @JvmField var centerColor = -1
    @JvmField var strokeWidth = -1
}
