/*
 * The setter contract of a custom toast. findMessageView finds the TextView the text goes into:
 * either the view itself, or its descendant with the platform message id. Any other view makes it
 * throw IllegalArgumentException, so a wrong layout fails when it is looked up.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * What a custom toast offers (ToastBase): position, margins, duration, its view and its text.
 */
public interface ToastApi {
    void setGravity(int gravity, int xOffset, int yOffset);

    void setMargin(float horizontalMargin, float verticalMargin);

    void setDuration(int duration);

    void setView(View view);

    void setText(CharSequence text);

    /**
     * The toast view itself when it is a TextView, else its child with the id android.R.id.message.
     */
    static TextView findMessageView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        View message = view.findViewById(android.R.id.message);
        if (message instanceof TextView) {
            return (TextView) message;
        }
        throw new IllegalArgumentException("The toast view must hold a TextView with the id android.R.id.message");
    }
}
