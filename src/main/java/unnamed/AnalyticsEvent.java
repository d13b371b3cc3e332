package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Deferred listener callback; eventType picks which collector method receives the stored time and
 * exception.
 */
public final class AnalyticsEvent implements ListenerSet.Event {
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;
    public final Exception exception;

    public AnalyticsEvent(AnalyticsListener.EventTime eventTime, Exception exception, int i) {
        this.eventType = i;
        this.eventTime = eventTime;
        this.exception = exception;
    }

    @Override
    public final void invoke(Object obj) {
        // Only 0 and 1 are matched; any other value takes the default callback.
        switch (this.eventType) {
            case 0:
                AnalyticsCollector.y71i1BbFr(this.eventTime, this.exception, (AnalyticsListener) obj);
                return;
            case 1:
                AnalyticsCollector.kULy1sq(this.eventTime, this.exception, (AnalyticsListener) obj);
                return;
            default:
                AnalyticsCollector.y7(this.eventTime, this.exception, (AnalyticsListener) obj);
                return;
        }
    }
}
