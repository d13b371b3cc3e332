package unnamed;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;


public final class ObserverDispatcher implements Observer {
    public final int type;

    public final Function1 callback;

    public ObserverDispatcher(int type, Function1 callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Type 0 (the weather page's total data) and every other type hand the value to the
        // callback.
        switch (this.type) {
            case 0:
                this.callback.invoke(obj);
                return;
            case 1:
                this.callback.invoke(obj);
                return;
            default:
                this.callback.invoke(obj);
                return;
        }
    }
}
