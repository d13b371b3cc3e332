/*
 * Configures a legacy Camera's preview: the size comes from previewSize, the fps range is the
 * supported one nearest 60 fps, and the display orientation matches the screen rotation.
 * previewSize must be set before applyCameraSettings, which reads it without a null check.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.view.Surface;
import android.view.WindowManager;

public final class CameraConfigurator {
    public final Context context;
    public Point previewSize;
    public Point screenSize;

    public CameraConfigurator(Context context) {
        this.context = context;
    }

    public final void applyCameraSettings(Camera camera) {
        Camera.Parameters params = camera.getParameters();
        params.setPreviewSize(previewSize.x, previewSize.y);
        int[] closestRange = null;
        int minDiff = Integer.MAX_VALUE;
        // Fps values are scaled by 1000. Example: [15000, 30000] scores 45000 + 30000 = 75000 and
        // [30000, 60000] scores 30000, so the latter wins; ties keep the earlier range.
        int targetFps = (int) (30000f * 2); // Target 60 FPS
        for (int[] range : camera.getParameters().getSupportedPreviewFpsRange()) {
            int diffMin = targetFps - range[0];
            int diffMax = targetFps - range[1];
            int totalDiff = Math.abs(diffMin) + Math.abs(diffMax);
            if (totalDiff < minDiff) {
                closestRange = range;
                minDiff = totalDiff;
            }
        }
        if (closestRange != null) {
            params.setPreviewFpsRange(closestRange[0], closestRange[1]);
        }
        // Match the preview orientation to the current display rotation.
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Info is read for camera id 0, whatever camera was passed in. With no WindowManager the
        // orientation stays 0.
        Camera.getCameraInfo(0, info);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int displayOrientation = 0;
        if (windowManager != null) {
            int rotation = windowManager.getDefaultDisplay().getRotation();
            switch (rotation) {
                case Surface.ROTATION_0:
                    displayOrientation = 0;
                    break;
                case Surface.ROTATION_90:
                    displayOrientation = 90;
                    break;
                case Surface.ROTATION_180:
                    displayOrientation = 180;
                    break;
                case Surface.ROTATION_270:
                    displayOrientation = 270;
                    break;
            }

            // Front cameras are mirrored, so the sum is negated: a sensor at 270 with rotation 90
            // gives 0. A back sensor at 90 with rotation 0 gives 90.
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                displayOrientation = (info.orientation + displayOrientation) % 360;
                displayOrientation = (360 - displayOrientation) % 360;
            } else {  // CAMERA_FACING_BACK
                displayOrientation = (info.orientation - displayOrientation + 360) % 360;
            }
        }
        camera.setDisplayOrientation(displayOrientation);
        camera.setParameters(params);

    }
}
