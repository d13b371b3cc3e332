/*
 * Abstract factory that builds a ManagerBase subtype P from an Android Context.
 */
package unnamed;

import android.content.Context;

public abstract class ContextFactory<P extends ManagerBase> {
    public abstract P create(Context context);
}
