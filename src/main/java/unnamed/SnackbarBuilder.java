/*
 * Keeps every snackbar setting in a mutable field and copies them all to a new PromptBar on each
 * show(), so one builder can show several bars. Changes made after a show affect only later bars.
 * Fields never set are passed on at their defaults: 0 for duration, margin and colours, the
 * initial texts, and a null listener.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * A snackbar over anchor, set up either through the fields or through the chained setters, then
 * shown with show() (as a PromptBar at the bottom, lifted by bottomMargin px). duration is
 * Snackbar's: 0 long, -1 short, -2 until dismissed.
 */
public final class SnackbarBuilder {
    private final View anchor;
    /**
     * Left at 0 it is the long duration, per the codes above.
     */
    public int duration;
    /**
     * In pixels; setBottomMarginDp converts dp with the given context's display density.
     */
    public int bottomMargin;
    public int backgroundColor;
    public String text = "";
    public int textColor;
    public String actionText = "";
    public int actionColor;
    public View.OnClickListener actionListener;

    public SnackbarBuilder(View anchor) {
        this.anchor = anchor;
    }

    public SnackbarBuilder setMessage(String message) {
        text = message;
        return this;
    }

    public SnackbarBuilder setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public SnackbarBuilder setTextColor(int color) {
        textColor = color;
        return this;
    }

    public SnackbarBuilder setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public SnackbarBuilder setActionText(String actionText) {
        this.actionText = actionText;
        return this;
    }

    public SnackbarBuilder setActionTextColor(int color) {
        actionColor = color;
        return this;
    }

    public SnackbarBuilder setBottomMarginDp(int dp, Context context) {
        bottomMargin = PromptBarKt.dp2px(dp, context);
        return this;
    }

    public SnackbarBuilder setAction(View.OnClickListener listener) {
        actionListener = listener;
        return this;
    }

    /**
     * A new bar is built on every call, so nothing is shared between bars that were shown.
     */
    public void show() {
        PromptBar bar = new PromptBar(anchor);
        bar.setDuration(duration);
        bar.setOffset(bottomMargin);
        bar.setBackgroundColor(backgroundColor);
        bar.setMessage(text);
        bar.setTextColor(textColor);
        bar.setActionText(actionText);
        bar.setActionColor(actionColor);
        // Passed as null when setAction was never called.
        bar.setActionListener(actionListener);
        bar.show();
    }
}
