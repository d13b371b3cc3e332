/*
 * Wraps an ExoPlayer SimpleExoPlayer behind the ManagerBase player interface and forwards its
 * events to a VideoPlayerView. The order of calls is initPlayer, which builds the player and
 * reuses cached renderers, track selector and load control; then setDataSource, which turns a URL
 * into a media source by its scheme or extension; then prepareAsync, which attaches that source
 * and starts preparing. A process-wide DataSourceHolder keeps one HTTP data source factory, and
 * each setDataSource call may overwrite its user agent and default headers. The preparing flag
 * makes the first READY state count as preparation finished rather than as a buffering end. Most
 * control methods do nothing while the player is null, so they have no effect before initPlayer or
 * after release.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Surface;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.ext.rtmp.RtmpDataSourceFactory;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.video.VideoSize;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Registers itself as the player's listener in initPlayer, so the callbacks below fire only for
 * the player that initPlayer built.
 */
public final class ExoPlayerAdapter extends ManagerBase implements Player.Listener {
    public final Context appContext;
    /**
     * Shared by every adapter instance; its HTTP factory is created lazily in setDataSource and
     * then changed for each URL that brings headers.
     */
    public final DataSourceHolder mediaConfig;
    public SimpleExoPlayer player;
    /**
     * Set by prepareAsync and cleared by the first READY state or by release; while it is true,
     * other state changes are not reported.
     */
    public boolean preparing;
    public DefaultRenderersFactory renderersFactory;
    public DefaultTrackSelector trackSelector;
    public DefaultLoadControl loadControl;
    public BaseMediaSource mediaSource;
    /**
     * Speed chosen through setSpeed; it is kept even when no player exists and is applied again in
     * prepareAsync; null means normal speed.
     */
    public PlaybackParameters playbackParameters;

    public ExoPlayerAdapter(Context context) {
        this.appContext = context.getApplicationContext();
        // Double-checked creation: the second check inside the lock stops a thread that waited on
        // the lock from replacing a holder another thread has just built.
        if (DataSourceHolder.instance == null) {
            synchronized (DataSourceHolder.class) {
                if (DataSourceHolder.instance == null) {
                    DataSourceHolder.instance = new DataSourceHolder(context);
                }
            }
        }
        this.mediaConfig = DataSourceHolder.instance;
    }

    @Override
    public void initPlayer() {
        Context context = this.appContext;
        DefaultRenderersFactory renderers;
        // Factories kept from an earlier call are reused, so a player built again keeps the same
        // renderers, track selector and load control; only the media source factory is new on each
        // call.
        if ((renderers = this.renderersFactory) != null) {
            renderers = this.renderersFactory;
        } else {
            renderers = new DefaultRenderersFactory(context);
            this.renderersFactory = renderers;
        }

        DefaultTrackSelector selector;
        if ((selector = this.trackSelector) == null) {
            selector = new DefaultTrackSelector(context);
            this.trackSelector = selector;
        } else {
            selector = this.trackSelector;
        }

        DefaultMediaSourceFactory sourceFactory = new DefaultMediaSourceFactory(context);
        DefaultLoadControl control;
        if ((control = this.loadControl) == null) {
            control = new DefaultLoadControl();
            this.loadControl = control;
        } else {
            control = this.loadControl;
        }

        DefaultBandwidthMeter bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(context);
        Clock clock = Clock.DEFAULT;
        this.player = (new SimpleExoPlayer.Builder(context, renderers, selector, sourceFactory, control, bandwidthMeter, new AnalyticsCollector(clock))).build();
        // Playback is requested from the start, so it begins as soon as preparation completes,
        // without a call to start.
        this.player.setPlayWhenReady(true);

        SdkManager.instance();

        this.player.addListener(this);
    }

    @Override
    public void setDataSource(String url, Map<String, String> headers) {
        DataSourceHolder mediaConfig = this.mediaConfig;
        Uri uri = Uri.parse(url);
        BaseMediaSource source;
        // rtmp and rtsp URLs bypass the shared HTTP factory and its headers; every other scheme
        // goes through the extension check below.
        if ("rtmp".equals(uri.getScheme())) {
            RtmpDataSourceFactory rtmpFactory = new RtmpDataSourceFactory(null);
            source = new ProgressiveMediaSource.Factory(rtmpFactory).createMediaSource(MediaItem.fromUri(uri));
        } else if ("rtsp".equals(uri.getScheme())) {
            source = new RtspMediaSource.Factory().createMediaSource(MediaItem.fromUri(uri));
        } else {
            String lowerUrl = url.toLowerCase();
            // 0: DASH, 2: HLS, 4: progressive
            int type;
            if (lowerUrl.contains(".mpd")) {
                type = 0;
            } else if (lowerUrl.contains(".m3u8")) {
                type = 2;
            } else {
                type = 4;
            }
            if (mediaConfig.dataSourceFactory == null) {
                mediaConfig.dataSourceFactory = new DefaultHttpDataSource.Factory().setUserAgent(mediaConfig.userAgent)
                        .setAllowCrossProtocolRedirects(true);
            }
            DefaultHttpDataSource.Factory httpFactory = mediaConfig.dataSourceFactory;
            Context context = mediaConfig.appContext;
            // Wrapping the HTTP factory lets the same source also read non-network URIs such as
            // file or asset URIs.
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, httpFactory);
            // Headers are stored on the shared factory, so a later call that passes null or empty
            // headers keeps the previous call's headers and user agent.
            if (mediaConfig.dataSourceFactory != null && headers != null && headers.size() > 0) {
                if (headers.containsKey("User-Agent")) {
                    // User-Agent is taken out of the caller's map, which therefore has to be
                    // mutable, and is written into the factory's private userAgent field instead
                    // of being sent as a plain request property.
                    String userAgent = headers.remove("User-Agent");
                    if (!TextUtils.isEmpty(userAgent)) {
                        try {
                            Field declaredField = mediaConfig.dataSourceFactory.getClass().getDeclaredField("userAgent");
                            declaredField.setAccessible(true);
                            declaredField.set(mediaConfig.dataSourceFactory, userAgent);
                        } catch (Exception e) {
                            // the factory keeps its previous user agent
                        }
                    }
                }
                mediaConfig.dataSourceFactory.setDefaultRequestProperties(headers);
            }
            // For example, a URL containing ".m3u8" set type 2 above and is built here as an
            // HlsMediaSource.
            if (type == 0) {
                source = new DashMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
            } else if (type == 2) {
                source = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
            } else {
                source = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
            }
        }
        // Only stores the source; nothing loads until prepareAsync attaches it.
        this.mediaSource = source;
    }

    @Override
    public void setDataSourceFd(AssetFileDescriptor afd) {
    }

    @Override
    public void prepareAsync() {
        // Does nothing unless both initPlayer and setDataSource have already run.
        if (this.player == null) {
            return;
        }
        if (this.mediaSource == null) {
            return;
        }
        // Applies again a speed that was set before this player existed.
        if (this.playbackParameters != null) {
            this.player.setPlaybackParameters(this.playbackParameters);
        }
        // Set before prepare so that the READY state which follows is reported as onPrepared.
        preparing = true;
        this.player.setMediaSource(this.mediaSource);
        this.player.prepare();
    }

    @Override
    public void prepare() {
        // ExoPlayer only prepares asynchronously.
        prepareAsync();
    }

    @Override
    public void stop() {
        if (this.player == null) {
            return;
        }
        this.player.stop();
    }

    @Override
    public int getState() {
        // Returns ExoPlayer's own playback state constants, reporting idle when no player exists.
        return this.player == null ? Player.STATE_IDLE : this.player.getPlaybackState();
    }

    @Override
    public void setSurface(Surface surface) {
        if (this.player != null) {
            this.player.setVideoSurface(surface);
        }
    }

    @Override
    public void setVolume(float left, float right) {
        if (this.player != null) {
            // ExoPlayer has one volume, so the two channel values are averaged: left 0.2 and right
            // 0.6 give 0.4.
            float audioVolume = (left + right) / 2;
            this.player.setVolume(audioVolume);
        }
    }

    @Override
    public void start() {
        if (this.player == null) {
            return;
        }
        this.player.setPlayWhenReady(true);
    }

    @Override
    public void pause() {
        if (this.player == null) {
            return;
        }
        this.player.setPlayWhenReady(false);
    }

    @Override
    public int getBufferedPercent() {
        return this.player == null ? 0 : this.player.getBufferedPercentage();
    }

    @Override
    public void setLooping(boolean looping) {
        if (this.player != null) {
            // With a single source, repeating all items restarts that one source when it ends.
            this.player.setRepeatMode(looping ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);
        }
    }

    @Override
    public boolean isPlaying() {
        if (this.player == null) {
            return false;
        }
        // Buffering counts as playing when playback is requested, so a stall during play still
        // reports true; idle and ended always report false.
        int state = this.player.getPlaybackState();
        switch (state) {
            case Player.STATE_BUFFERING:
            case Player.STATE_READY:
                return this.player.getPlayWhenReady();
            case Player.STATE_IDLE:
            case Player.STATE_ENDED:
            default:
                return false;
        }
    }

    @Override
    public void seekTo(long time) {
        if (this.player == null) {
            return;
        }
        this.player.seekTo(time);
    }

    @Override
    public long getCurrentPosition() {
        return this.player == null ? 0 : this.player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        // Before the duration is known this can be ExoPlayer's unset time value rather than a real
        // length.
        return this.player == null ? 0 : this.player.getDuration();
    }

    @Override
    public float getSpeed() {
        return this.playbackParameters != null ? this.playbackParameters.speed : 1.0f;
    }

    @Override
    public void setSpeed(float speed) {
        // Stored even without a player, so the speed survives until prepareAsync or release.
        this.playbackParameters = new PlaybackParameters(speed);
        if (this.player != null) {
            this.player.setPlaybackParameters(this.playbackParameters);
        }
    }

    @Override
    public void reset() {
    }

    @Override
    public void release() {
        // The listener is removed before release so no callbacks reach the view afterwards; cached
        // factories are kept for the next initPlayer, while the preparing flag and speed are
        // reset.
        if (this.player != null) {
            this.player.removeListener(this);
            this.player.release();
            this.player = null;
        }
        preparing = false;
        playbackParameters = null;
    }


    @Override
    public void onPlaybackStateChanged(int state) {
        // listener comes from ManagerBase; every callback here assumes it is a VideoPlayerView.
        if (listener == null) {
            return;
        }
        // While preparing, only the first READY is reported, as onPrepared followed by info code
        // 3; any buffering before it is swallowed.
        if (preparing) {
            if (state == Player.STATE_READY) {
                ((VideoPlayerView) listener).onPrepared();
                // rendering start
                ((VideoPlayerView) listener).sendInfo(3, 0);
                preparing = false;
            }
            return;
        }
        switch (state) {
            case Player.STATE_BUFFERING: {
                int percent = getBufferedPercent();
                // buffering start
                ((VideoPlayerView) listener).sendInfo(701, percent);
                break;
            }
            case Player.STATE_READY: {
                int percent = getBufferedPercent();
                // buffering end
                ((VideoPlayerView) listener).sendInfo(702, percent);
                break;
            }
            case Player.STATE_IDLE:
                break;
            case Player.STATE_ENDED: {
                // At the end of playback the screen may turn off again, the view's stored position
                // goes back to 0, and the view moves to play state 5.
                VideoPlayerView view = (VideoPlayerView) listener;
                view.playerContainer.setKeepScreenOn(false);
                view.currentPosition = 0L;
                view.setPlayState(5);
                break;
            }
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // Only the fact of an error is passed on; the exception's details are not given to the
        // view.
        if (listener == null) {
            return;
        }
        ((VideoPlayerView) listener).onError();
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {

        if (listener == null) {
            return;
        }
        ((VideoPlayerView) listener).onVideoSize(videoSize.width, videoSize.height);
        // A rotation of 0 means none is left to apply, so only a positive value is sent as info
        // 10001 with its degrees.
        if (videoSize.unappliedRotationDegrees > 0) {
            // video rotation changed
            ((VideoPlayerView) listener).sendInfo(10001, videoSize.unappliedRotationDegrees);
        }
    }
}
