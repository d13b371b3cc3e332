package unnamed;

import android.view.View;
import android.widget.TextView;

public abstract class ToastBase implements ToastApi {
    public float horizontalMargin;
    public int xOffset;
    public int yOffset;
    public View view;
    public int gravity;
    public int duration;
    public TextView textView;
    public float verticalMargin;

    @Override
    public final void setGravity(int i, int i2, int i3) {
        this.gravity = i;
        this.xOffset = i2;
        this.yOffset = i3;
    }

    @Override
    public final void setMargin(float f, float f2) {
        this.horizontalMargin = f;
        this.verticalMargin = f2;
    }

    @Override
    public final void setDuration(int i) {
        this.duration = i;
    }

    @Override
    public final void setView(View view) {
        this.view = view;
        if (view == null) {
            this.textView = null;
        } else {
            this.textView = ToastApi.findMessageView(view);
        }
    }

    @Override
    public final void setText(CharSequence charSequence) {
        TextView textView = this.textView;
        if (textView != null) {
            textView.setText(charSequence);
        }
    }
}
