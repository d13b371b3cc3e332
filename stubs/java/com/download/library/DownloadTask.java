// Stand-in for the AgentWeb downloader's DownloadTask (com.download.library, not served): one download's builder settings, state and listener.
package com.download.library;

import android.content.Context;

import java.io.File;

public class DownloadTask extends Extra {
    public static final int STATUS_NEW = 1000;
    public static final int STATUS_PENDDING = 1001;
    public static final int STATUS_DOWNLOADING = 1002;
    public static final int STATUS_PAUSED = 1004;
    public static final int STATUS_SUCCESSFUL = 1005;
    public static final int STATUS_CANCELED = 1006;
    public static final int STATUS_ERROR = 1007;

    DownloadListenerAdapter mDownloadListener;
    /** Set by DownloadImpl.pause; the running download stops at its next block. */
    volatile boolean mPauseRequested;

    /** The one listener the downloader calls. */
    public DownloadTask setDownloadListenerAdapter(DownloadListenerAdapter downloadListenerAdapter) {
        mDownloadListener = downloadListenerAdapter;
        return this;
    }

    public DownloadListenerAdapter getDownloadListener() {
        return mDownloadListener;
    }

    public int getStatus() {
        return mStatus;
    }

    public long getTotalsLength() {
        return mTotalsLength;
    }

    public long getLoaded() {
        return mLoaded;
    }

    /** Milliseconds spent downloading so far. */
    public long getUsedTime() {
        return mUsedTime;
    }

    public DownloadTask setUrl(String url) {
        mUrl = url;
        return this;
    }

    /** The finished file is not checked against an MD5 before it is opened. */
    public DownloadTask autoOpenIgnoreMD5() {
        mAutoOpenIgnoreMD5 = true;
        return this;
    }

    /** The finished file is not opened by the downloader. */
    public DownloadTask closeAutoOpen() {
        mAutoOpen = false;
        return this;
    }

    /** Longest wait for one block of data, ms. */
    public DownloadTask setBlockMaxTime(long blockMaxTime) {
        mBlockMaxTime = blockMaxTime;
        return this;
    }

    /** Resume a partly downloaded file with a Range request. */
    public DownloadTask setBreakPointDownload(boolean breakPoint) {
        mBreakPointDownload = breakPoint;
        return this;
    }

    public DownloadTask setConnectTimeOut(long connectTimeOut) {
        mConnectTimeOut = connectTimeOut;
        return this;
    }

    /** Longest time for the whole download, ms. */
    public DownloadTask setDownloadTimeOut(long downloadTimeOut) {
        mDownloadTimeOut = downloadTimeOut;
        return this;
    }

    /** Progress notification; the stand-in shows none. */
    public DownloadTask setEnableIndicator(boolean enableIndicator) {
        mEnableIndicator = enableIndicator;
        return this;
    }

    /** Download on any network type. */
    public DownloadTask setForceDownload(boolean force) {
        mForceDownload = force;
        return this;
    }

    public DownloadTask setIcon(int icon) {
        mIcon = icon;
        return this;
    }

    public DownloadTask setParallelDownload(boolean parallelDownload) {
        mParallelDownload = parallelDownload;
        return this;
    }

    /** Report progress on every block instead of once a second. */
    public DownloadTask setQuickProgress(boolean quickProgress) {
        mQuickProgress = quickProgress;
        return this;
    }

    /** How many times a failed connection is tried again. */
    public DownloadTask setRetry(int retry) {
        mRetry = retry;
        return this;
    }

    public DownloadTask setContext(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return this;
    }

    /** A new file name when one of that name exists already, instead of overwriting it. */
    public DownloadTask setUniquePath(boolean uniquePath) {
        mUniquePath = uniquePath;
        return this;
    }

    /** file: the target file, or a folder to name the file in; authority: the FileProvider that shares it. */
    public DownloadTask setFile(File file, String authority) {
        mFile = file;
        mAuthority = authority;
        return this;
    }
}
