// Stand-in for the AgentWeb downloader's Extra (com.download.library, not served): the settings and progress of one download, handed to the listener callbacks.
package com.download.library;

import android.content.Context;

import java.io.File;
import java.util.HashMap;

public class Extra {
    String mUrl = "";
    final HashMap<String, String> mHeaders = new HashMap<>();
    boolean mBreakPointDownload = true;
    boolean mParallelDownload = true;
    boolean mEnableIndicator = true;
    boolean mAutoOpen = true;
    boolean mAutoOpenIgnoreMD5;
    boolean mQuickProgress;
    boolean mForceDownload;
    boolean mUniquePath = true;
    long mConnectTimeOut = 10_000L;
    long mBlockMaxTime = 10 * 60_000L;
    long mDownloadTimeOut = Long.MAX_VALUE;
    int mRetry = 3;
    int mIcon;
    Context mContext;
    /** A folder until the download starts and names the file in it. */
    File mFile;
    String mAuthority;
    volatile int mStatus = DownloadTask.STATUS_NEW;
    volatile long mTotalsLength;
    volatile long mLoaded;
    volatile long mUsedTime;

    public String getUrl() {
        return mUrl;
    }

    /** Request headers sent with the download; callers add to this map. */
    public HashMap<String, String> getHeaders() {
        return mHeaders;
    }

    public File getFile() {
        return mFile;
    }

    public Context getContext() {
        return mContext;
    }
}
