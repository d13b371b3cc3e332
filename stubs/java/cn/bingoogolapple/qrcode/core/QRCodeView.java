// Stand-in for BGAQRCode's QRCodeView (cn.bingoogolapple.qrcode.core; the library is not served):
// no camera. decodeQRCode(Bitmap) decodes a QR image with ZXing core and reports to the delegate.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {
    protected Delegate mDelegate;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /** No camera here: nothing to start. */
    public void startSpotAndShowRect() {
    }

    /**
     * Nothing to stop either; the library's view closes its camera here.
     */
    public void stopCamera() {
    }

    public void onDestroy() {
        mDelegate = null;
    }

    /** Decodes bitmap off the main thread; the delegate gets the text, or null when there is no code. */
    public void decodeQRCode(final Bitmap bitmap) {
        new Thread(() -> {
            final String result = processBitmapData(bitmap);
            mainHandler.post(() -> {
                if (mDelegate != null) mDelegate.onScanQRCodeSuccess(result);
            });
        }).start();
    }

    protected abstract String processBitmapData(Bitmap bitmap);

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }
}
