package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.scwang.smart.drawable.PaintDrawable;

/**
 * Fills a downward arrow across the full bounds, caching the path by size.
 */
public final class ArrowDrawable extends PaintDrawable {
    public final Path path = new Path();
    public int lastWidth = 0;
    public int lastHeight = 0;

    @Override
    public final void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        final int width = bounds.width();
        final int height = bounds.height();
        int i = this.lastWidth;
        Path path = this.path;
        // The path is rebuilt only when the bounds change: a downward arrow with its tip at the bottom centre
        if (i != width || this.lastHeight != height) {
            // Shaft width is width * 30 / 225 with integer division, e.g. width 225 gives 30 px.
            final int i2 = (width * 30) / 225;
            path.reset();
            float f = i2;
            // 0.70710677 is cos 45 degrees, so the head's back edges run at 45 degrees.
            float f2 = 0.70710677f * f;
            float f3 = width / 2.0f;
            float f4 = height;
            path.moveTo(f3, f4);
            float f5 = height / 2.0f;
            path.lineTo(0.0f, f5);
            float f6 = f5 - f2;
            path.lineTo(f2, f6);
            float f7 = f / 2.0f;
            float f8 = f / 0.70710677f;
            // The shaft's lower corners sit this far above the tip, leaving room for the slanted
            // head edges.
            float f9 = (f4 - f8) - f7;
            path.lineTo(f3 - f7, f9);
            path.lineTo(f3 - f7, 0.0f);
            path.lineTo(f3 + f7, 0.0f);
            path.lineTo(f3 + f7, f9);
            path.lineTo(width - f2, f6);
            path.lineTo(width, f5);
            path.close();
            this.lastWidth = width;
            this.lastHeight = height;
        }
        canvas.drawPath(path, this.mPaint);
    }
}
