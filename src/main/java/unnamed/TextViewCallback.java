/*
 * A ViewCallback bound to TextView that declares no members of its own.
 */
package unnamed;

import android.widget.TextView;

public final class TextViewCallback implements ViewCallback<TextView> {
}
