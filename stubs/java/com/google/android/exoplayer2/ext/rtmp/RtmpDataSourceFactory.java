// Stand-in for ExoPlayer 2's RTMP extension (exoplayer-ext-rtmp, not served): the data source
// factory ExoPlayerAdapter hands to a ProgressiveMediaSource for rtmp:// URLs. There is no RTMP
// client here, so every data source it makes fails to open and the player reports an error.
package com.google.android.exoplayer2.ext.rtmp;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DummyDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

public final class RtmpDataSourceFactory implements DataSource.Factory {
    /**
     * The listener is ignored; ExoPlayer's factory hands it to each RtmpDataSource.
     */
    public RtmpDataSourceFactory(@Nullable TransferListener listener) {
    }

    @Override
    public DataSource createDataSource() {
        return DummyDataSource.INSTANCE;
    }
}
