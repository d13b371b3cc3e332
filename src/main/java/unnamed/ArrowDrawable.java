/*
 * Draws a filled downward arrow sized to its bounds, using the paint inherited from PaintDrawable.
 * The outline is built into the shared path and reused until the bounds change, as tracked by
 * lastWidth and lastHeight. Both start at 0, so 0-by-0 bounds never trigger a build and leave the
 * path empty.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.scwang.smart.drawable.PaintDrawable;

public final class ArrowDrawable extends PaintDrawable {
    public final Path path = new Path();
    public int lastWidth = 0;
    public int lastHeight = 0;

    @Override
    public final void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        final int width = bounds.width();
        final int height = bounds.height();
        Path path = this.path;
        // The path is rebuilt only when the bounds change: a downward arrow with its tip at the bottom centre
        if (this.lastWidth != width || this.lastHeight != height) {
            // Integer division makes the stroke width 30/225 of the width, so a width of 225 gives
            // 30 and a width of 100 gives 13.
            final int lineWidth = (width * 30) / 225;
            path.reset();
            float lineSize = lineWidth;
            float vector1 = 0.70710677f * lineSize;
            float centerX = width / 2.0f;
            float bottom = height;
            path.moveTo(centerX, bottom);
            float centerY = height / 2.0f;
            path.lineTo(0.0f, centerY);
            float headY = centerY - vector1;
            path.lineTo(vector1, headY);
            float halfLine = lineSize / 2.0f;
            float vector2 = lineSize / 0.70710677f;
            // This is where the head's inner edges meet the shaft. For 225 by 225 it is 225 -
            // 42.43 - 15 ≈ 167.57, with the shaft spanning x 97.5 to 127.5.
            float shaftBottom = (bottom - vector2) - halfLine;
            path.lineTo(centerX - halfLine, shaftBottom);
            path.lineTo(centerX - halfLine, 0.0f);
            path.lineTo(centerX + halfLine, 0.0f);
            path.lineTo(centerX + halfLine, shaftBottom);
            path.lineTo(width - vector1, headY);
            path.lineTo(width, centerY);
            path.close();
            this.lastWidth = width;
            this.lastHeight = height;
        }
        canvas.drawPath(path, this.mPaint);
    }
}
