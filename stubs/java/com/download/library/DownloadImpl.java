// Stand-in for the AgentWeb downloader's DownloadImpl (com.download.library, not served): runs each task's download with OkHttp on a background thread (resuming with a Range request, retrying failed connections) and reports to the task's listener on the main thread.
package com.download.library;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DownloadImpl {
    private static volatile DownloadImpl sInstance;

    private final Context mContext;
    private final OkHttpClient mClient = new OkHttpClient();
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, DownloadTask> mRunning = new ConcurrentHashMap<>();
    private final Map<String, DownloadTask> mPaused = new ConcurrentHashMap<>();

    private DownloadImpl(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static DownloadImpl getInstance(Context context) {
        if (sInstance == null) {
            synchronized (DownloadImpl.class) {
                if (sInstance == null) sInstance = new DownloadImpl(context);
            }
        }
        return sInstance;
    }

    /** Starts task unless a download of its url is running; returns whether it was started. */
    public boolean enqueue(DownloadTask task) {
        if (task.mContext == null) task.setContext(mContext);
        if (mRunning.putIfAbsent(task.getUrl(), task) != null) return false;
        mPaused.remove(task.getUrl());
        task.mPauseRequested = false;
        setStatus(task, DownloadTask.STATUS_PENDDING);
        mExecutor.execute(() -> run(task));
        return true;
    }

    /** Asks the running download of url to stop; returns its task, or null when none runs. */
    public DownloadTask pause(String url) {
        DownloadTask task = mRunning.get(url);
        if (task != null) task.mPauseRequested = true;
        return task;
    }

    /** Starts the paused download of url again; false when none is paused. */
    public boolean resume(String url) {
        DownloadTask task = mPaused.get(url);
        return task != null && enqueue(task);
    }

    public boolean isRunning(String url) {
        return mRunning.containsKey(url);
    }

    private void run(DownloadTask task) {
        long startedAt = SystemClock.elapsedRealtime() - task.mUsedTime;
        Throwable error = null;
        for (int attempt = 0; ; attempt++) {
            try {
                download(task, startedAt);
                error = null;
                break;
            } catch (DownloadException e) {
                error = e;
                break;
            } catch (IOException | RuntimeException e) {
                error = new DownloadException(DownloadException.ERROR_NETWORK, String.valueOf(e.getMessage()), e);
                if (attempt >= task.mRetry || task.mPauseRequested) break;
            }
        }
        mRunning.remove(task.getUrl());
        final int status;
        if (error == null) {
            status = DownloadTask.STATUS_SUCCESSFUL;
        } else if (((DownloadException) error).errorCode == DownloadException.ERROR_USER_PAUSE) {
            status = DownloadTask.STATUS_PAUSED;
            mPaused.put(task.getUrl(), task);
        } else {
            status = DownloadTask.STATUS_ERROR;
        }
        final Throwable result = error;
        // Whatever the task's indicator and auto-open settings, no notification is shown and the
        // finished file is not opened here, though the library does both when they are set.
        final Uri uri = task.mFile != null && task.mFile.isFile() ? Uri.fromFile(task.mFile) : null;
        task.mStatus = status;
        mMainHandler.post(() -> {
            DownloadListenerAdapter listener = task.mDownloadListener;
            if (listener != null) {
                listener.onDownloadStatusChanged(task, status);
                listener.onResult(result, uri, task.getUrl(), task);
            }
        });
    }

    private void download(DownloadTask task, long startedAt) throws IOException, DownloadException {
        OkHttpClient client = mClient.newBuilder()
                .connectTimeout(task.mConnectTimeOut, TimeUnit.MILLISECONDS)
                .readTimeout(task.mBlockMaxTime, TimeUnit.MILLISECONDS)
                .callTimeout(task.mDownloadTimeOut == Long.MAX_VALUE ? 0 : task.mDownloadTimeOut, TimeUnit.MILLISECONDS)
                .build();
        File target = task.mFile;
        boolean named = target != null && !target.isDirectory() && target.getParentFile() != null && target.getParentFile().isDirectory();
        long have = named && task.mBreakPointDownload && target.isFile() ? target.length() : 0;
        Request.Builder request = new Request.Builder().url(task.getUrl());
        for (Map.Entry<String, String> header : task.getHeaders().entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        if (have > 0) request.header("Range", "bytes=" + have + "-");
        try (Response response = client.newCall(request.build()).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            if (response.code() != 206) have = 0;
            String disposition = response.header("Content-Disposition", "");
            if (!named) target = newFile(task, disposition);
            task.mFile = target;
            ResponseBody body = response.body();
            long length = body.contentLength();
            task.mTotalsLength = length < 0 ? 0 : have + length;
            task.mLoaded = have;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target, have > 0)) {
                String userAgent = response.request().header("User-Agent");
                String mimetype = body.contentType() == null ? "" : body.contentType().toString();
                long total = task.mTotalsLength;
                task.mStatus = DownloadTask.STATUS_DOWNLOADING;
                mMainHandler.post(() -> {
                    DownloadListenerAdapter listener = task.mDownloadListener;
                    if (listener != null) {
                        listener.onDownloadStatusChanged(task, DownloadTask.STATUS_DOWNLOADING);
                        listener.onStart(task.getUrl(), userAgent, disposition, mimetype, total, task);
                    }
                });
                byte[] buffer = new byte[8192];
                long lastReport = 0;
                long interval = task.mQuickProgress ? 100 : 1000;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    if (task.mPauseRequested) {
                        throw new DownloadException(DownloadException.ERROR_USER_PAUSE, "paused", null);
                    }
                    out.write(buffer, 0, n);
                    task.mLoaded += n;
                    long now = SystemClock.elapsedRealtime();
                    task.mUsedTime = now - startedAt;
                    if (now - lastReport >= interval) {
                        lastReport = now;
                        postProgress(task);
                    }
                }
                task.mUsedTime = SystemClock.elapsedRealtime() - startedAt;
                postProgress(task);
            }
        }
    }

    private void postProgress(DownloadTask task) {
        long loaded = task.mLoaded, length = task.mTotalsLength, used = task.mUsedTime;
        mMainHandler.post(() -> {
            DownloadListenerAdapter listener = task.mDownloadListener;
            if (listener != null) listener.onProgress(task.getUrl(), loaded, length, used);
        });
    }

    /** The file to write in the task's folder: named by Content-Disposition, else by the url's last path segment. */
    private File newFile(DownloadTask task, String disposition) {
        File dir = task.mFile;
        if (dir == null) dir = new File(task.mContext.getFilesDir(), "download");
        dir.mkdirs();
        String name = null;
        int at = disposition.toLowerCase().indexOf("filename=");
        if (at >= 0) name = disposition.substring(at + 9).replace("\"", "").split(";")[0].trim();
        if (name == null || name.isEmpty()) name = Uri.parse(task.getUrl()).getLastPathSegment();
        if (name == null || name.isEmpty()) name = "download";
        name = name.replace('/', '_');
        File file = new File(dir, name);
        if (task.mUniquePath) {
            int dot = name.lastIndexOf('.');
            String base = dot > 0 ? name.substring(0, dot) : name;
            String ext = dot > 0 ? name.substring(dot) : "";
            for (int i = 1; file.exists(); i++) file = new File(dir, base + "(" + i + ")" + ext);
        }
        return file;
    }

    private void setStatus(DownloadTask task, int status) {
        task.mStatus = status;
        mMainHandler.post(() -> {
            DownloadListenerAdapter listener = task.mDownloadListener;
            if (listener != null) listener.onDownloadStatusChanged(task, status);
        });
    }
}
