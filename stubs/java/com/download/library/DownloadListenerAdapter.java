// Stand-in for the AgentWeb downloader's DownloadListenerAdapter (com.download.library, not served): the callbacks of one download, all run on the main thread; each does nothing unless overridden.
package com.download.library;

import android.net.Uri;

public class DownloadListenerAdapter {
    /** The response arrived and the target file exists. */
    public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra task) {
    }

    public void onProgress(String url, long downloaded, long length, long usedTime) {
    }

    /** throwable is null on success; path is the file's uri. Returns whether the result was handled. */
    public boolean onResult(Throwable throwable, Uri path, String url, Extra task) {
        return false;
    }

    public void onDownloadStatusChanged(Extra task, int status) {
    }
}
