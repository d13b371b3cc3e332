/*
 * Wraps one boolean analytics change as a ListenerSet event: the constructor fixes which callback
 * to fire, the event time and the new value, and invoke later delivers that same payload to each
 * listener it is handed.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsEventInvoker implements ListenerSet.Event {
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;
    public final boolean enabled;

    public AnalyticsEventInvoker(AnalyticsListener.EventTime eventTime, boolean enabled, int eventType) {
        this.eventType = eventType;
        this.eventTime = eventTime;
        this.enabled = enabled;
    }

    @Override
    public final void invoke(Object listener) {
        // Types 0 and 1 pick their own callbacks; every other number, not only 2, falls through to
        // onIsPlayingChanged.
        switch (eventType) {
            case 0 -> ((AnalyticsListener) listener).onSkipSilenceEnabledChanged(eventTime, enabled);
            case 1 -> ((AnalyticsListener) listener).onIsLoadingChanged(eventTime, enabled);
            default -> ((AnalyticsListener) listener).onIsPlayingChanged(eventTime, enabled);
        }
    }
}
