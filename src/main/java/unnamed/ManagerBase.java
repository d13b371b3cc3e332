/*
 * Declares the operations a media player backend must provide: data source setup, preparation,
 * playback control, seeking, speed, volume, surface output and state queries. The only state it
 * holds itself is a public listener field that subclasses can read.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.view.Surface;

import java.util.Map;

public abstract class ManagerBase {

    /**
     * The field starts as null and stays that way until someone assigns it.
     */
    public PlayerListener listener;

    /**
     * As shown, the interface declares no callbacks.
     */
    public interface PlayerListener {
    }

    public abstract void initPlayer();

    public abstract int getBufferedPercent();

    public abstract void reset();

    public abstract long getCurrentPosition();

    public abstract long getDuration();

    public abstract float getSpeed();

    public abstract int getState();

    public abstract boolean isPlaying();

    public abstract void pause();

    public abstract void prepare();

    public abstract void prepareAsync();

    public abstract void release();

    public abstract void seekTo(long position);

    /**
     * The data source can be an asset file descriptor or a URL string with a header map.
     */
    public abstract void setDataSourceFd(AssetFileDescriptor fd);

    public abstract void setDataSource(String url, Map<String, String> headers);

    public abstract void setLooping(boolean looping);

    public abstract void setSpeed(float speed);

    public abstract void setSurface(Surface surface);

    public abstract void setVolume(float left, float right);

    public abstract void start();

    public abstract void stop();
}
