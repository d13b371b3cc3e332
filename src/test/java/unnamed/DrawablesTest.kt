/*
 * Draws the package's custom drawables into real bitmaps with Robolectric's native graphics and
 * checks chosen pixels. ArrowDrawable must paint its shaft and head and leave the corners clear.
 * BouncingCirclesDrawable paints three white dots, and once started each dot's scale follows its
 * own animator. ShapeBackgroundStyler turns AttributeSetData into a GradientDrawable, or into a
 * StateListDrawable once stateful is set.
 */
package unnamed

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The drawables draw, the indicator animates, the shape styler builds a view's background. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawablesTest {
    @Test
    fun arrowAndBouncingCirclesDraw() {
        // The 225-square bounds match the bitmap, so pixel coordinates map one to one.
        val arrow = ArrowDrawable().apply { setColor(Color.BLACK); setBounds(0, 0, 225, 225) }
        val arrowBitmap = Bitmap.createBitmap(225, 225, Bitmap.Config.ARGB_8888)
        arrow.draw(Canvas(arrowBitmap))
        // shaft at the top centre, head across the middle, nothing in the top corners
        assertEquals(Color.BLACK, arrowBitmap.getPixel(112, 20))
        assertEquals(Color.BLACK, arrowBitmap.getPixel(20, 120))
        assertEquals(Color.BLACK, arrowBitmap.getPixel(112, 215))
        assertEquals(0, Color.alpha(arrowBitmap.getPixel(20, 20)))

        val dots = BouncingCirclesDrawable().apply { setBounds(0, 0, 100, 100) }
        val dotsBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        dots.draw(Canvas(dotsBitmap))
        // The three dots sit at x 15, 50 and 85 on the middle row, with clear space above them.
        for (x in listOf(15, 50, 85)) assertEquals(Color.WHITE, dotsBitmap.getPixel(x, 50))
        assertEquals(0, Color.alpha(dotsBitmap.getPixel(50, 20)))
        // Started, each dot follows its own animator: halfway through, the first is at 30 %.
        dots.start()
        // Setting the play time seeks the first animator directly without waiting. The other
        // animators are not moved, so the third dot stays at full scale.
        dots.animators[0].currentPlayTime = 375
        assertEquals(0.3f, dots.scales[0], 0.01f)
        assertEquals(1f, dots.scales[2], 0f)
        dots.stop()
    }

    @Test
    fun shapeStylerSetsPlainAndStatefulBackgrounds() {
        val view = View(RuntimeEnvironment.getApplication())
        val attrs = AttributeSetData().apply { shapeType = 0; solidColor = Color.RED; cornerRadius = 8f; strokeWidth = 2; strokeColor = Color.BLUE }
        ShapeBackgroundStyler().applyAttributes(view, attrs)
        val plain = view.background as GradientDrawable
        // shapeType 0 gives a rectangle, filled with the solid colour and given the corner radius.
        assertEquals(GradientDrawable.RECTANGLE, plain.shape)
        assertEquals(Color.RED, plain.color!!.defaultColor)
        assertEquals(8f, plain.cornerRadius)

        // Setting stateful makes the styler build a state list, with the enabled and pressed
        // colours as separate entries.
        attrs.apply { stateful = true; enabledColor = Color.GREEN; pressedColor = Color.YELLOW }
        ShapeBackgroundStyler().applyAttributes(view, attrs)
        val states = view.background as StateListDrawable
        // A pressed and enabled state picks the pressed colour; enabled alone falls back to the
        // enabled colour.
        states.state = intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled)
        assertEquals(Color.YELLOW, (states.current as GradientDrawable).color!!.defaultColor)
        states.state = intArrayOf(android.R.attr.state_enabled)
        assertEquals(Color.GREEN, (states.current as GradientDrawable).color!!.defaultColor)
    }
}
