/*
 * Adapter implementing six library callback interfaces, each delegating to existing library
 * behavior. The int kind picks a branch only in apply, fromBundle and getInterpolation; test,
 * evaluate and invoke ignore it. One instance answers every interface at once: with kind 3,
 * fromBundle builds a DeviceInfo, apply returns the page size and getInterpolation uses
 * interpolator type 1. The static initializer copies Mp3Extractor's private frame predicate once,
 * when the class is first initialized, so every instance shares it.
 */
package unnamed;

import android.os.Bundle;

import androidx.arch.core.util.Function;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.device.DeviceInfo;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.ExoFlags;
import com.google.android.exoplayer2.util.ListenerSet;

public final class SwitchAdapter implements Function, Id3Decoder.FramePredicate, Bundleable.Creator, ListenerSet.IterationFinishedEvent, Interpolator, StringPredicate {
    public final int kind;

    @Override // unnamed.StringPredicate
    public boolean test(String str) {
        // Delegates to the HTTP data source's shared paywall-rejection predicate, whatever the
        // kind.
        return HttpDataSource.REJECT_PAYWALL_TYPES.apply(str);
    }

    /** Mp3Extractor's own (private) predicate of the ID3 frames it needs. */
    private static final Id3Decoder.FramePredicate MP3_ID3_FRAMES;

    static {
        try {
            java.lang.reflect.Field field = Mp3Extractor.class.getDeclaredField("REQUIRED_ID3_FRAME_PREDICATE");
            field.setAccessible(true);
            // The target argument is null because the field is static.
            MP3_ID3_FRAMES = (Id3Decoder.FramePredicate) field.get(null);
        } catch (ReflectiveOperationException e) {
            // A reflection failure aborts class initialization, so every later use of
            // SwitchAdapter fails.
            throw new ExceptionInInitializerError(e);
        }
    }

    public SwitchAdapter(int kind) {
        this.kind = kind;
    }

    @Override // com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        return MP3_ID3_FRAMES.evaluate(majorVersion, id0, id1, id2, id3);
    }

    @Override // androidx.arch.core.util.Function
    public Object apply(Object obj) {
        // Kind 0 returns a boxed Boolean; every other kind returns the page size boxed as a Long.
        switch (this.kind) {
            case 0:
                return ((SupportSQLiteDatabase) obj).isDbLockedByCurrentThread();
            default:
                return ((SupportSQLiteDatabase) obj).getPageSize();
        }
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent
    public void invoke(Object obj, ExoFlags flags) {
        // Nothing to do, as in AnalyticsCollector's own iteration-finished event before a player is set.
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        // Only kind 3 decodes a DeviceInfo; any other kind, including 0, decodes an
        // AdPlaybackState.
        switch (this.kind) {
            case 3:
                return DeviceInfo.CREATOR.fromBundle(bundle);
            default:
                return AdPlaybackState.CREATOR.fromBundle(bundle);
        }
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public float getInterpolation(float input) {
        // Kind 0 uses interpolator type 0 and any other kind uses type 1; the interpolator is
        // looked up again on every call, with no string argument.
        switch (this.kind) {
            case 0:
                return Transition.getInterpolator(0, null).getInterpolation(input);
            default:
                return Transition.getInterpolator(1, null).getInterpolation(input);
        }
    }
}
