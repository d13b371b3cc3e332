/*
 * Lifecycle observer that picks its action by a type fixed at construction. Type 0 passes the
 * callback and the new value to WeatherFragment.forwardTotalWeatherData, and any other type
 * invokes the callback directly with the value.
 */
package unnamed;

import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;

import com.jallenia.weather.ui.weather.fragment.WeatherFragment;

public final class ObserverDispatcher implements Observer {
    public final int type;

    public final Function1 callback;

    public ObserverDispatcher(int type, Function1 callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.type) {
            case 0:
                WeatherFragment.forwardTotalWeatherData(this.callback, value);
                return;
            case 1:
                this.callback.invoke(value);
                return;
            default:
                this.callback.invoke(value);
                return;
        }
    }
}
