// Stand-in for the AgentWeb downloader's ResourceRequest (com.download.library, not served): builds one download task.
package com.download.library;

import android.content.Context;

public class ResourceRequest {
    /** The task this request builds. */
    public final DownloadTask downloadTask = new DownloadTask();

    /** A new request, its task bound to context. */
    public static ResourceRequest with(Context context) {
        ResourceRequest request = new ResourceRequest();
        request.downloadTask.setContext(context);
        return request;
    }

    /** Adds a request header; an empty name adds nothing. */
    public ResourceRequest addHeader(String name, String value) {
        if (name != null && !name.isEmpty()) downloadTask.getHeaders().put(name, value);
        return this;
    }

    /** Downloads on any network type. */
    public ResourceRequest forceDownload() {
        downloadTask.setForceDownload(true);
        return this;
    }

    /** Leaves the finished file unopened. */
    public ResourceRequest closeAutoOpen() {
        downloadTask.closeAutoOpen();
        return this;
    }
}
