/*
 * A frame layout with one inner container that serves as the player's listener. onPrepared,
 * onError, onVideoSize and sendInfo record what the player reports into public fields. The
 * container's keep-screen-on flag turns on when rendering starts and off on an error.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The video view a player (ExoPlayerAdapter) reports to: it keeps the play state, the video size
 * and the last info code, and keeps the screen on while the video renders.
 */
public class VideoPlayerView extends FrameLayout implements ManagerBase.PlayerListener {
    public static final int STATE_ERROR = -1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;

    /**
     * Added as the only child in the constructor; rotation and keep-screen-on are applied to it,
     * not to this view.
     */
    public final FrameLayout playerContainer;
    public long currentPosition;
    /**
     * Starts at 0, which is none of the STATE_ constants above.
     */
    public int playState;
    public int videoWidth;
    public int videoHeight;
    /**
     * Holds the code of the latest sendInfo call, including codes the switch ignores.
     */
    public int lastInfo;

    public VideoPlayerView(Context context) {
        super(context);
        this.playerContainer = new FrameLayout(context);
        addView(this.playerContainer);
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }

    public void onPrepared() {
        setPlayState(STATE_PREPARED);
    }

    public void onError() {
        this.playerContainer.setKeepScreenOn(false);
        setPlayState(STATE_ERROR);
    }

    public void onVideoSize(int width, int height) {
        this.videoWidth = width;
        this.videoHeight = height;
    }

    /**
     * what: 3 rendering start, 701 buffering start, 702 buffering end, 10001 rotation (extra degrees).
     */
    public void sendInfo(int what, int extra) {
        this.lastInfo = what;
        // Any other code only updates lastInfo.
        switch (what) {
            case 3:
                // The screen stays on until onError; buffering codes leave the flag as it is.
                this.playerContainer.setKeepScreenOn(true);
                setPlayState(STATE_PLAYING);
                break;
            case 701:
                setPlayState(STATE_BUFFERING);
                break;
            case 702:
                setPlayState(STATE_BUFFERED);
                break;
            case 10001:
                // setRotation takes degrees, so an extra of 90 turns the container a quarter turn
                // about its pivot.
                this.playerContainer.setRotation(extra);
                break;
        }
    }
}
