/*
 * Builds a Lottie shape group by hand: a straight path plus a linear gradient stroke running from
 * red to blue. The group is placed in a ContainerLayer on a minimal composition and drawn into a
 * 100 by 100 bitmap. The test checks the gradient's colours at both ends, clear pixels off the
 * line and the computed bounds. It then adds a colour callback to the stroke content, advances
 * progress and draws again to see the new colours.
 */
package unnamed

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.CubicCurveData
import com.airbnb.lottie.model.content.ShapeData
import com.airbnb.lottie.value.Keyframe
import com.airbnb.lottie.value.LottieValueCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The Lottie pieces draw a shape group's path with a gradient stroke onto a bitmap. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LottieGradientStrokeTest {
    @Test
    fun shapeGroupDrawsAGradientStrokeOntoABitmap() {
        // A minimal composition: 100 × 100, 60 frames at 30 fps, no layers. It only gives the
        // drawable something to attach to.
        val json = """{"v":"5.7.0","fr":30,"ip":0,"op":60,"w":100,"h":100,"layers":[]}"""
        val drawable = LottieDrawable().apply { setComposition(LottieCompositionFactory.fromJsonStringSync(json, null).value) }
        // One open cubic segment whose control points lie on the line, so the path runs straight
        // from (10,50) to (90,50).
        val line = ShapeData(PointF(10f, 50f), false, listOf(CubicCurveData(PointF(10f, 50f), PointF(90f, 50f), PointF(90f, 50f))))
        // A single keyframe keeps the path the same at every progress value.
        val path = ShapePath("line", 0, HoldKeyframes(listOf(Keyframe(line))), false)
        // Colour stop 0 is red and stop 1 is blue, so the left end of the stroke is red and the
        // right end blue.
        val redToBlue = GradientColor(floatArrayOf(0f, 1f), intArrayOf(Color.RED, Color.BLUE))
        // linear gradient (1) from (10,50) to (90,50), opacity 100 %, width 10, butt cap (1), miter join (1)
        val stroke = GradientStroke("stroke", 1, GradientColorKeyframes(listOf(Keyframe(redToBlue))), HoldKeyframes(listOf(Keyframe(100))),
            PointKeyframes(listOf(Keyframe(PointF(10f, 50f)))), PointKeyframes(listOf(Keyframe(PointF(90f, 50f)))),
            FloatKeyframes(arrayListOf(Keyframe(10f))), 1, 1, 4f, arrayListOf<FloatKeyframes>(), null, false)
        val layer = ContainerLayer(drawable, LayerModel(listOf(ShapeGroup("group", listOf(path, stroke), false))))

        var bitmap = draw(layer)
        // Near x 14 red dominates and near x 86 blue does. At y 40, outside the 10-wide stroke (y
        // 45 to 55), nothing is drawn.
        assertTrue(Color.red(bitmap.getPixel(14, 50)) > 200 && Color.blue(bitmap.getPixel(14, 50)) < 60)
        assertTrue(Color.blue(bitmap.getPixel(86, 50)) > 200 && Color.red(bitmap.getPixel(86, 50)) < 60)
        assertEquals(0, Color.alpha(bitmap.getPixel(50, 40)))
        val bounds = RectF()
        layer.updateBounds(bounds, Matrix(), false)
        // Half the width of 10 puts the vertical edges near 45 and 55, which the checks bracket.
        // The horizontal checks expect bounds somewhat wider than the line's ends.
        assertTrue(bounds.left < 10f && bounds.right > 90f && bounds.top < 46f && bounds.bottom > 54f && bounds.top > 40f)

        // A colour callback replaces the gradient's colours from the next progress step on.
        val content = (layer.layers.contents[0] as LayerContentGroup).contents[1] as GradientStrokeContent
        content.addValueCallback(LottieValueCallback(arrayOf(Color.GREEN, Color.GREEN)), LottieProperty.GRADIENT_COLOR)
        // Setting progress makes the stroke read its values again, which is when the callback's
        // colours take effect.
        layer.setProgress(0.5f)
        bitmap = draw(layer)
        assertTrue(Color.green(bitmap.getPixel(14, 50)) > 200 && Color.red(bitmap.getPixel(14, 50)) < 60)
    }

    /**
     * Each draw uses a fresh transparent bitmap, an identity matrix and full alpha 255.
     */
    private fun draw(layer: ContainerLayer) = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).also {
        layer.draw(Canvas(it), Matrix(), 255)
    }
}
