/*
 * Runnable that marks a SmoothCheckBox checked and requests a redraw with postInvalidate, which
 * may be called from a non-UI thread.
 */
package unnamed;

import com.jallenia.webbrowse.view.weight.SmoothCheckBox;

public final class SmoothCheckBoxInvalidator implements Runnable {

    public final SmoothCheckBox checkBox;

    public SmoothCheckBoxInvalidator(SmoothCheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public void run() {
        checkBox.checked = true;
        checkBox.postInvalidate();
    }
}
