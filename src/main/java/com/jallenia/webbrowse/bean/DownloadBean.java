/*
 * Extends the download library's task so that one object runs a download and also keeps a
 * download-history record in step with it. The constructor installs one fan-out listener on the
 * base task. Later calls to setDownloadListenerAdapter add to a private list instead of replacing
 * that listener, so start, progress, status and result events reach every added listener. On start
 * and on result, the fan-out listener first updates the attached DownloadHistoryBean's status and
 * saves it through DownloadTaskHolder, and only then forwards the event. setContext points the
 * task at the app's download folder, and the setter overrides only narrow the return type for
 * chaining.
 */
package com.jallenia.webbrowse.bean;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.jallenia.webbrowse.db.DownloadHistoryBean;
import com.download.library.DownloadListenerAdapter;
import com.download.library.DownloadTask;
import com.download.library.Extra;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

import com.download.library.DownloadException;
import unnamed.DownloadTaskHolder;
import unnamed.WebFileUtils;

/**
 * Download 封装
 *
 */
public class DownloadBean extends DownloadTask {
    /**
     * Optional history record. When it is null, events are only forwarded and nothing is saved.
     */
    public DownloadHistoryBean mDownloadHistoryBean;
    /**
     * Listeners added by callers. It stays null until the first setDownloadListenerAdapter call,
     * and events reach its entries in insertion order.
     */
    private ArrayList<DownloadListenerAdapter> mDownloadListenerAdapterList;

    /**
     * Installing the fan-out listener in the constructor means it is already registered before any
     * caller adds its own listener.
     */
    public DownloadBean(){
        setMoreDownloadListenerAdapter();
    }


    private void setMoreDownloadListenerAdapter(){
        // This calls the base setter directly because this class's override only appends to the
        // list and would never register this adapter with the task.
        super.setDownloadListenerAdapter(new DownloadListenerAdapter() {
            @Override
            public void onDownloadStatusChanged(Extra task, int status) {
                super.onDownloadStatusChanged(task, status);
                // A null list and an empty list both skip forwarding. The same guard repeats in
                // each callback.
                if (mDownloadListenerAdapterList != null && mDownloadListenerAdapterList.size() > 0){
                    for (DownloadListenerAdapter downloadTaskListener : mDownloadListenerAdapterList) {
                        downloadTaskListener.onDownloadStatusChanged(task, status);
                    }
                }
            }

            @Override
            public void onProgress(String url, long downloaded, long length, long usedTime) {
                super.onProgress(url, downloaded, length, usedTime);
                if (mDownloadListenerAdapterList != null && mDownloadListenerAdapterList.size() > 0) {
                    for (DownloadListenerAdapter downloadTaskListener : mDownloadListenerAdapterList) {
                        downloadTaskListener.onProgress(url, downloaded, length, usedTime);
                    }
                }
            }

            @Override
            public boolean onResult(Throwable throwable, Uri path, String url, Extra task) {
                // The record is updated and saved before any caller's listener runs, so a listener
                // that reads history inside onResult sees the final status.
                if (mDownloadHistoryBean != null){

                    // No throwable means success (STATUS_SUCCESSFUL). A DownloadException ERROR_USER_PAUSE
                    // gives STATUS_PAUSED, and any other code STATUS_ERROR. Other throwables leave the status
                    // unchanged, but the record is still saved.
                    if (throwable==null){
                        mDownloadHistoryBean.setStatus(STATUS_SUCCESSFUL);
                    }else {
                        if (throwable instanceof DownloadException){
                            DownloadException ex = (DownloadException)throwable;

                            if (ex.errorCode==DownloadException.ERROR_USER_PAUSE){
                                mDownloadHistoryBean.setStatus(STATUS_PAUSED);
                            }else {
                                mDownloadHistoryBean.setStatus(STATUS_ERROR);
                            }

                        }
                    }

                    DownloadTaskHolder.Companion.get().saveDownloadHistory(mDownloadHistoryBean);
                }
                if (mDownloadListenerAdapterList != null && mDownloadListenerAdapterList.size() > 0) {
                    for (DownloadListenerAdapter downloadTaskListener : mDownloadListenerAdapterList) {
                        downloadTaskListener.onResult(throwable, path, url, task);
                    }
                }
                // Return values from the added listeners are discarded. Only the base adapter's
                // onResult value goes back to the library.
                return super.onResult(throwable,path,url,task);
            }

            @Override
            public void onStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength, Extra task) {
                super.onStart(url, userAgent, contentDisposition, mimetype, contentLength, task);
                if (mDownloadHistoryBean != null){
                    // Set to STATUS_PENDDING on every start. The file details are filled in only while the
                    // load path is empty and the file already exists, so later starts keep the
                    // first path.
                    mDownloadHistoryBean.setStatus(STATUS_PENDDING);
                    // Example: on the first start the load path is empty and the file
                    // download/a.apk exists, so the record gets name a.apk, a type from
                    // WebFileUtils and the absolute path. A resumed start finds the path set and
                    // skips this block.
                    if (TextUtils.isEmpty(mDownloadHistoryBean.getLoadPath())){
                        File file = getFile();
                        if (file!=null && file.exists()){
                            mDownloadHistoryBean.setFileType(WebFileUtils.getDownloadFileType(file));
                            // The file is known to exist here, so getTitle returns its name. Only
                            // an empty name would make a random UUID the stored name.
                            mDownloadHistoryBean.setFileName(getTitle());
                            mDownloadHistoryBean.setLoadPath(file.getAbsolutePath());
                        }

                    }
                    // The record is saved on every start, even when the file details were left
                    // unfilled.
                    DownloadTaskHolder.Companion.get().saveDownloadHistory(mDownloadHistoryBean);
                }
                if (mDownloadListenerAdapterList != null && mDownloadListenerAdapterList.size() > 0) {
                    for (DownloadListenerAdapter downloadTaskListener : mDownloadListenerAdapterList) {
                        downloadTaskListener.onStart(url, userAgent, contentDisposition, mimetype, contentLength, task);
                    }
                }
            }
        });
    }

    @Override
    public DownloadBean setDownloadListenerAdapter(DownloadListenerAdapter downloadListenerAdapter) {
        // The list is created lazily. Adding the same adapter twice makes it receive each event
        // twice.
        if (mDownloadListenerAdapterList == null){
            mDownloadListenerAdapterList = new ArrayList<>();
        }
        mDownloadListenerAdapterList.add(downloadListenerAdapter);
        return this;
    }

    @Override
    public DownloadBean setUrl(String url) {
        // Each covariant override casts the base setter's result so that chained calls stay typed
        // as DownloadBean. The cast succeeds only while the base setter returns this object.
        return (DownloadBean) super.setUrl(url);
    }

    @Override
    public DownloadBean autoOpenIgnoreMD5() {
        return (DownloadBean) super.autoOpenIgnoreMD5();
    }

    @Override
    public DownloadBean closeAutoOpen() {
        return (DownloadBean) super.closeAutoOpen();
    }

    @Override
    public DownloadBean setBlockMaxTime(long blockMaxTime) {
        return (DownloadBean) super.setBlockMaxTime(blockMaxTime);
    }

    @Override
    public DownloadBean setBreakPointDownload(boolean breakPoint) {
        return (DownloadBean) super.setBreakPointDownload(breakPoint);
    }


    /**
     * Returns the target file's name. With no file, or with an empty name, it returns a fresh
     * random UUID, so two calls can return different values. Example: file download/a.apk gives
     * a.apk.
     */
    public String getTitle() {
        String title = "";
        if (getFile()!=null && !TextUtils.isEmpty(getFile().getName())){
            title = getFile().getName();
        }else {
            title = UUID.randomUUID().toString();
        }
        return title;

    }

    @Override
    public DownloadBean setConnectTimeOut(long connectTimeOut) {
        return (DownloadBean) super.setConnectTimeOut(connectTimeOut);
    }


    @Override
    public DownloadBean setDownloadTimeOut(long downloadTimeOut) {
        return (DownloadBean) super.setDownloadTimeOut(downloadTimeOut);
    }

    @Override
    public DownloadBean setEnableIndicator(boolean enableIndicator) {
        return (DownloadBean) super.setEnableIndicator(enableIndicator);
    }

    @Override
    public DownloadBean setForceDownload(boolean force) {
        return ( DownloadBean) super.setForceDownload(force);
    }

    @Override
    public DownloadBean setIcon(int icon) {
        return (DownloadBean) super.setIcon(icon);
    }

    @Override
    public DownloadBean setParallelDownload(boolean parallelDownload) {
        return (DownloadBean) super.setParallelDownload(parallelDownload);
    }

    @Override
    public DownloadBean setQuickProgress(boolean quickProgress) {
        return (DownloadBean) super.setQuickProgress(quickProgress);
    }

    @Override
    public DownloadBean setRetry(int retry) {
        return (DownloadBean) super.setRetry(retry);
    }

    @Override
    public DownloadBean setContext(Context context) {
        // The base context is set first. Then unique-path mode is turned on, and the target
        // becomes the app-specific external folder named download.
        super.setContext(context);
        setUniquePath(true);
        // context is dereferenced here, so it must not be null.
        File mFile = context.getExternalFilesDir("download");
        // The FileProvider authority is the package name plus .fileProvider. Example: package a.b
        // gives the authority a.b.fileProvider.
        setFile(mFile, context.getPackageName() + ".fileProvider");

        return this;
    }



    public DownloadHistoryBean getDownloadHistoryBean() {
        return mDownloadHistoryBean;
    }

    public void setDownloadHistoryBean(DownloadHistoryBean downloadHistoryBean) {
        // Attach the record before the download starts so that onStart can fill in and save it.
        this.mDownloadHistoryBean = downloadHistoryBean;
    }
}
