/*
 * Independent static helpers for bitmaps, touch, screen metrics and camera focus areas. They
 * rotate and tint bitmaps, measure pinch distance, read screen size, orientation and status bar
 * height, convert dp, and map a touch point to a focus rectangle. isPortrait builds on
 * getScreenSize.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;

public final class DisplayUtils {
    /**
     * Rotates 90 degrees clockwise into a new ARGB_8888 bitmap with width and height swapped; null
     * gives null. The translation fix-up forces the matrix offset to exactly (height, 0), so a
     * point (x, y) lands at (height - y, x). Example: for a 100x50 source, (0, 0) goes to (50, 0)
     * and (100, 50) goes to (0, 100), filling the 50x100 output.
     */
    public static Bitmap rotateBitmap90(Bitmap bitmap) {
        if (bitmap == null) return null;
        Matrix matrix = new Matrix();
        matrix.setRotate(90, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        float translateX = bitmap.getHeight();
        float translateY = 0;
        float[] matrixValues = new float[9];
        matrix.getValues(matrixValues);
        float currentTransX = matrixValues[Matrix.MTRANS_X];
        float currentTransY = matrixValues[Matrix.MTRANS_Y];
        matrix.postTranslate(translateX - currentTransX, translateY - currentTransY);
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap.getHeight(), bitmap.getWidth(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        Canvas canvas = new Canvas(rotatedBitmap);
        canvas.drawBitmap(bitmap, matrix, paint);
        return rotatedBitmap;
    }

    /**
     * Measures the distance between the first two pointers, so the event must carry at least two.
     */
    public static float getPinchDistance(MotionEvent event) {
        float deltaX = event.getX(0) - event.getX(1);
        float deltaY = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(deltaX * deltaX + deltaY * deltaY);
    }

    /**
     * Returns 0 when the theme sets windowFullscreen or when the system has no status_bar_height
     * dimension, in which case getIdentifier gives 0. Otherwise it returns that dimension in
     * pixels.
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        Resources.Theme theme = context.getTheme();
        TypedArray typedArray = theme.obtainStyledAttributes(new int[]{android.R.attr.windowFullscreen});
        boolean isFullscreen = typedArray.getBoolean(0, false);
        typedArray.recycle(); // 必须回收 TypedArray
        if (isFullscreen) {
            return 0; // 全屏模式下状态栏不占空间
        }
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * The cast truncates: 10 dp at density 2.625 gives 26.25 and so 26.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * A square screen counts as not portrait.
     */
    public static boolean isPortrait(Context context) {
        Point size = getScreenSize(context);
        return size.y > size.x;
    }

    /**
     * SRC_IN keeps each source pixel's alpha and replaces its color with tintColor, so shapes keep
     * their edges; null gives null.
     */
    public static Bitmap tintBitmap(Bitmap source, int tintColor) {
        if (source == null) return null;
        Bitmap resultBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), source.getConfig());
        Canvas canvas = new Canvas(resultBitmap);
        Paint paint = new Paint();
        PorterDuffColorFilter filter = new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
        paint.setColorFilter(filter);
        canvas.drawBitmap(source, 0, 0, paint);
        return resultBitmap;
    }

    /**
     * Maps a touch point into the -1000..1000 area space of the camera API and builds a box around
     * it, half of rectWidth times scale on each side, clamped to that range. Example: focus (500,
     * 1000) on a 1000x2000 preview maps to (0, 0), and a 100x100 box at scale 1 gives (-50, -50,
     * 50, 50). A focusX of 0 would clamp the left edge from -1050 to -1000.
     */
    public static Rect calculateFocusRect(float scale, float focusX, float focusY, int rectWidth, int rectHeight, int previewWidth, int previewHeight) {
        final int FOCUS_RECT_SCALE = 2000;
        final int MAX_FOCUS_VALUE = 1000;

        int itemWidth = (int) (rectWidth * scale / 2f);
        int itemHeight = (int) (rectHeight * scale / 2f);

        int relativeX = (int) (focusX / previewWidth * FOCUS_RECT_SCALE - MAX_FOCUS_VALUE);
        int relativeY = (int) (focusY / previewHeight * FOCUS_RECT_SCALE - MAX_FOCUS_VALUE);

        RectF rectF = new RectF(
                Math.min(Math.max(relativeX - itemWidth, -MAX_FOCUS_VALUE), MAX_FOCUS_VALUE),
                Math.min(Math.max(relativeY - itemHeight, -MAX_FOCUS_VALUE), MAX_FOCUS_VALUE),
                Math.min(Math.max(relativeX + itemWidth, -MAX_FOCUS_VALUE), MAX_FOCUS_VALUE),
                Math.min(Math.max(relativeY + itemHeight, -MAX_FOCUS_VALUE), MAX_FOCUS_VALUE)
        );

        return new Rect(Math.round(rectF.left), Math.round(rectF.top), Math.round(rectF.right), Math.round(rectF.bottom));
    }

    @SuppressWarnings("deprecation")
    public static Point getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        return point;
    }

    public static void computeRectCenter(Rect rect) {
        int centerX = rect.centerX();
        int centerY = rect.centerY();
        int width = rect.width();
        int height = rect.height();
        int halfWidth = width / 2;
        int halfHeight = height / 2;
    }
}
