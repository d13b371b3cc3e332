/*
 * One class stands in for many single-method callbacks: an SQLite accessor Function, an HTTP log
 * sink, an interpolator, a tab titler, ExoPlayer Bundle creators, a DRM dispatcher Consumer and
 * several ExoPlayer factories. The int kind picks the branch inside the methods that switch on it;
 * the other methods ignore kind and delegate to library defaults. An instance is usable only
 * through the interface whose kind numbering it was built for.
 */
package unnamed;

import android.os.Bundle;

import androidx.arch.core.util.Function;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jallenia.weather.base.data.net.RetrofitFactory;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Rating;
import com.google.android.exoplayer2.ThumbRating;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.source.MediaParserExtractorAdapter;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.source.chunk.MediaParserChunkExtractor;
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import okhttp3.logging.HttpLoggingInterceptor;
import kotlin.jvm.internal.Intrinsics;

public final class TypeSwitch implements Function, HttpLoggingInterceptor.Logger, Interpolator, TabLayoutMediator.TabConfigurationStrategy, Bundleable.Creator, Consumer, ProgressiveMediaExtractor.Factory, ChunkExtractor.Factory, HlsPlaylistTracker.Factory, CacheKeyFactory {
    /**
     * Branch selector whose values mean different things per method; for example, 2 returns a
     * database path in apply but clipping properties in fromBundle.
     */
    public final int kind;

    public TypeSwitch(int kind) {
        this.kind = kind;
    }

    @Override // com.google.android.exoplayer2.source.chunk.ChunkExtractor.Factory
    public ChunkExtractor createProgressiveMediaExtractor(int primaryTrackType, Format format, boolean enableEventMessageTrack, List closedCaptionFormats, TrackOutput playerEmsgTrackOutput) {
        // Ignores kind and always delegates to the MediaParser-based chunk extractor factory.
        return MediaParserChunkExtractor.FACTORY.createProgressiveMediaExtractor(primaryTrackType, format, enableEventMessageTrack, closedCaptionFormats, playerEmsgTrackOutput);
    }

    @Override // com.google.android.exoplayer2.source.ProgressiveMediaExtractor.Factory
    public ProgressiveMediaExtractor createProgressiveMediaExtractor() {
        // Ignores kind and returns a new adapter on every call.
        return new MediaParserExtractorAdapter();
    }

    @Override // com.google.android.exoplayer2.util.Consumer
    public void accept(Object dispatcher) {
        // Only kind 5 removes keys; every other kind, including unlisted ones, restores them.
        switch (this.kind) {
            case 5:
                ((DrmSessionEventListener.EventDispatcher) dispatcher).drmKeysRemoved();
                return;
            default:
                ((DrmSessionEventListener.EventDispatcher) dispatcher).drmKeysRestored();
                return;
        }
    }

    @Override // androidx.arch.core.util.Function
    public Object apply(Object obj) {
        // The argument's type must match the kind: 0 to 2 expect a SupportSQLiteDatabase and the
        // rest a SupportSQLiteStatement, or the cast throws. Primitive results are boxed to fit
        // the Object return.
        switch (this.kind) {
            case 0:
                return ((SupportSQLiteDatabase) obj).getAttachedDbs();
            case 1:
                return Boolean.valueOf(((SupportSQLiteDatabase) obj).isDatabaseIntegrityOk());
            case 2:
                return ((SupportSQLiteDatabase) obj).getPath();
            case 3:
                return Integer.valueOf(((SupportSQLiteStatement) obj).executeUpdateDelete());
            default:
                return Long.valueOf(((SupportSQLiteStatement) obj).simpleQueryForLong());
        }
    }

    @Override // com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
    public String buildCacheKey(DataSpec dataSpec) {
        // Ignores kind and yields the same key as the library default.
        return CacheKeyFactory.DEFAULT.buildCacheKey(dataSpec);
    }

    @Override // com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker.Factory
    public HlsPlaylistTracker createTracker(HlsDataSourceFactory hlsDataSourceFactory, LoadErrorHandlingPolicy loadErrorHandlingPolicy, HlsPlaylistParserFactory hlsPlaylistParserFactory) {
        // Ignores kind and builds a new default tracker on every call.
        return new DefaultHlsPlaylistTracker(hlsDataSourceFactory, loadErrorHandlingPolicy, hlsPlaylistParserFactory);
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        // Kinds 2, 3, 4 and 8 pick their own creator; any other kind falls back to VideoSize.
        switch (this.kind) {
            case 2:
                return MediaItem.ClippingProperties.CREATOR.fromBundle(bundle);
            case 3:
                return Rating.CREATOR.fromBundle(bundle);
            case 4:
                return ThumbRating.CREATOR.fromBundle(bundle);
            case 8:
                return AdPlaybackState.AdGroup.CREATOR.fromBundle(bundle);
            default:
                return VideoSize.CREATOR.fromBundle(bundle);
        }
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public float getInterpolation(float input) {
        // Ignores kind; Easing yields a double, which is narrowed to float for the interface.
        return (float) Easing.getInterpolator("standard").get(input);
    }

    @Override // okhttp3.logging.HttpLoggingInterceptor.Logger
    public void log(String message) {
        // Kind 0 logs through the weather package's RetrofitFactory; any other kind logs through
        // the webbrowse one.
        switch (this.kind) {
            case 0:
                RetrofitFactory.logMessage(message);
                return;
            default:
                com.jallenia.webbrowse.net.RetrofitFactory.logMessage(message);
                return;
        }
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        // Position 0 gets 收藏 and position 1 gets 历史; other positions keep whatever text they
        // already had.
        if (position == 0) {
            tab.setText("收藏");
        } else {
            if (position != 1) {
                return;
            }
            tab.setText("历史");
        }
    }
}
