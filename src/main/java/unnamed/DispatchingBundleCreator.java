/*
 * Combines several ExoPlayer Bundle creators and an OkHttp logger in one class, selected by the
 * kind given at construction; a value of kind fixes which creator fromBundle uses.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.logging.HttpLoggingInterceptor;

public final class DispatchingBundleCreator implements Bundleable.Creator, HttpLoggingInterceptor.Logger {
    public final int kind;

    public DispatchingBundleCreator(final int kind) {
        this.kind = kind;
    }

    @Override
    public Bundleable fromBundle(final Bundle bundle) {
        // Kind 0 restores an ExoPlaybackException, 1 a MediaItem and 2 a Player.PositionInfo; any
        // other value, negatives included, falls through to Timeline.Window.
        switch (this.kind) {
            case 0: {
                return ExoPlaybackException.CREATOR.fromBundle(bundle);
            }
            case 1: {
                return MediaItem.CREATOR.fromBundle(bundle);
            }
            case 2: {
                return Player.PositionInfo.CREATOR.fromBundle(bundle);
            }
            default: {
                return Timeline.Window.CREATOR.fromBundle(bundle);
            }
        }
    }
    
    @Override
    public void log(final String s) {
        // Every branch only checks that the message is not null and then discards it, so nothing
        // is written for any kind, and a null message throws.
        switch (this.kind) {
            default: {
                Intrinsics.checkNotNullParameter(s, "message");
                return;
            }
            case 0: {
                Intrinsics.checkNotNullParameter(s, "message");
                return;
            }
        }
    }
}
