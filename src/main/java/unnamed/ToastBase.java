/*
 * Shared toast settings holder. The ToastApi setters only store gravity, offsets, margins,
 * duration and view for subclasses to use, while setText writes straight into the message TextView
 * found inside the current view.
 */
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
    public final void setGravity(int gravity, int xOffset, int yOffset) {
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    @Override
    public final void setMargin(float horizontalMargin, float verticalMargin) {
        this.horizontalMargin = horizontalMargin;
        this.verticalMargin = verticalMargin;
    }

    @Override
    public final void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public final void setView(View view) {
        this.view = view;
        // A null view also clears textView, so later setText calls do nothing until a new view is
        // set.
        if (view == null) {
            this.textView = null;
        } else {
            this.textView = ToastApi.findMessageView(view);
        }
    }

    @Override
    public final void setText(CharSequence charSequence) {
        TextView textView = this.textView;
        // When no message view was found or set, the text is dropped without error.
        if (textView != null) {
            textView.setText(charSequence);
        }
    }
}
