/*
 * Carries one error report as a ListenerSet event: the listener set calls invoke for each
 * registered AnalyticsListener, and the event passes its stored event time and exception to one of
 * three error callbacks, picked by eventType.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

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
    public final void invoke(Object listener) {
        // Type 0 reports an audio sink error and 1 an audio codec error; any other value reports a
        // video codec error.
        switch (this.eventType) {
            case 0:
                ((AnalyticsListener) listener).onAudioSinkError(this.eventTime, this.exception);
                return;
            case 1:
                ((AnalyticsListener) listener).onAudioCodecError(this.eventTime, this.exception);
                return;
            default:
                ((AnalyticsListener) listener).onVideoCodecError(this.eventTime, this.exception);
                return;
        }
    }
}
