/*
 * Gives static one-line setters for the display-cutout mode of a window's layout parameters and
 * for an image decoder's memory policy.
 */
package unnamed;

import android.graphics.ImageDecoder;
import android.view.WindowManager;

public final class WindowHelper
{
    // 镂空模式
    public static void allowShortEdgeCutout(WindowManager.LayoutParams lp)
    {
        // The mode only takes effect once the changed parameters are applied to the window, and
        // both the field and the constant need API level 28.
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    // 加载策略
    public static void useLowMemoryPolicy(ImageDecoder decoder)
    {
        // A low-RAM policy lets the decoder pick a smaller pixel format, trading quality for
        // memory; ImageDecoder itself requires API level 28.
        decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
    }

}
