package com.download.library;

import android.net.Uri;

/**
 * Stand-in for the AgentWeb downloader's listener adapter (com.download.library.
 * DownloadListenerAdapter; scrambled name BoiykliIp1). The library is not served. Every callback
 * does nothing; onResult returns false (the library's "not handled").
 */
public class BoiykliIp1 {
    public void onStart(String url, String userAgent, String contentDisposition, String mimetype,
                        long contentLength, LqXwr task) {
    }

    public void onProgress(String url, long downloaded, long length, long usedTime) {
    }

    public boolean onResult(Throwable throwable, Uri path, String url, LqXwr task) {
        return false;
    }

    public void onDownloadStatusChanged(LqXwr task, int status) {
    }
}
