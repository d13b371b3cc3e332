package com.download.library;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the AgentWeb downloader's task builder (com.download.library.DownloadTask;
 * scrambled name xROJomz), the superclass of the app's DownloadBean. The library is not served.
 * It only keeps the settings callers make; it downloads nothing and calls no listener.
 */
public class xROJomz extends LqXwr {
    protected String mUrl;
    protected File mFile;
    protected String mAuthority;
    protected Context mContext;
    protected BoiykliIp1 mDownloadListenerAdapter;
    protected final Map<String, String> mHeaders = new HashMap<>();

    public xROJomz setDownloadListenerAdapter(BoiykliIp1 downloadListenerAdapter) {
        mDownloadListenerAdapter = downloadListenerAdapter;
        return this;
    }

    public xROJomz setUrl(String url) {
        mUrl = url;
        return this;
    }

    public String getUrl() {
        return mUrl;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    public xROJomz setContext(Context context) {
        mContext = context;
        return this;
    }

    /** authority: the FileProvider authority the library would open the finished file with. */
    public xROJomz setFile(File file, String authority) {
        mFile = file;
        mAuthority = authority;
        return this;
    }

    public File getFile() {
        return mFile;
    }

    public xROJomz autoOpenIgnoreMD5() {
        return this;
    }

    public xROJomz closeAutoOpen() {
        return this;
    }

    public xROJomz setBlockMaxTime(long blockMaxTime) {
        return this;
    }

    public xROJomz setBreakPointDownload(boolean breakPoint) {
        return this;
    }

    public xROJomz setConnectTimeOut(long connectTimeOut) {
        return this;
    }

    public xROJomz setDownloadTimeOut(long downloadTimeOut) {
        return this;
    }

    public xROJomz setEnableIndicator(boolean enableIndicator) {
        return this;
    }

    public xROJomz setForceDownload(boolean force) {
        return this;
    }

    public xROJomz setIcon(int icon) {
        return this;
    }

    public xROJomz setParallelDownload(boolean parallelDownload) {
        return this;
    }

    public xROJomz setQuickProgress(boolean quickProgress) {
        return this;
    }

    public xROJomz setRetry(int retry) {
        return this;
    }

    public xROJomz setUniquePath(boolean uniquePath) {
        return this;
    }
}
