/*
 * Holds the application context and an ExoPlayer user agent string built from the app info's name;
 * the constructor does not assign the static instance or the HTTP data source factory.
 */
package unnamed;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;

public final class DataSourceHolder {
    public static DataSourceHolder instance;
    public DefaultHttpDataSource.Factory dataSourceFactory;
    public final Context appContext;
    public final String userAgent;

    public DataSourceHolder(Context context) {
        this.appContext = context.getApplicationContext();
        this.userAgent = Util.getUserAgent(this.appContext, this.appContext.getApplicationInfo().name);
    }
}
