// Stand-in for AgentWeb's DefaultDownloadImpl (com.just.agentweb, not served): the page's download listener; a download the permission interceptor allows becomes a downloader request and is queued.
package com.just.agentweb;

import android.Manifest;
import android.app.Activity;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import com.download.library.DownloadImpl;
import com.download.library.ResourceRequest;

import java.lang.ref.WeakReference;

public class DefaultDownloadImpl implements DownloadListener {
    protected final WeakReference<Activity> mActivityWeakReference;
    public final WeakReference<AbsAgentWebUIController> mAgentWebUIController;
    protected final PermissionInterceptor mPermissionInterceptor;

    public DefaultDownloadImpl(Activity activity, WebView webView, PermissionInterceptor permissionInterceptor) {
        mActivityWeakReference = new WeakReference<>(activity);
        mAgentWebUIController = new WeakReference<>(AgentWeb.uiControllerOf(webView));
        mPermissionInterceptor = permissionInterceptor;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        if (mPermissionInterceptor != null
                && mPermissionInterceptor.intercept(url, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, "download")) {
            return;
        }
        // Unlike AgentWeb, which asks the user for any missing storage permission before going on,
        // this stub queues the download at once once the interceptor lets it through.
        preDownload(url);
    }

    protected void preDownload(String url) {
        taskEnqueue(createResourceRequest(url));
    }

    protected ResourceRequest createResourceRequest(String url) {
        ResourceRequest request = ResourceRequest.with(mActivityWeakReference.get());
        request.downloadTask.setUrl(url);
        return request;
    }

    protected void taskEnqueue(ResourceRequest request) {
        DownloadImpl.getInstance(request.downloadTask.getContext()).enqueue(request.downloadTask);
    }
}
