// Stand-in for the Baidu mobads content SDK (com.baidu.mobads.sdk.api; not served): serves the items a caller hands
// to serve(), a page of pageSize at a time, to the listener at once; with none for the page (by default none at
// all) it reports "no ad".
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class NativeCPUManager {
    private static volatile List<IBasicCPUData> served = Collections.emptyList();
    private final CPUAdListener listener;
    private int pageSize = 10;

    /** The items every manager serves from now on (an empty list: none). */
    public static void serve(List<IBasicCPUData> items) {
        served = new ArrayList<>(items);
    }

    public NativeCPUManager(Context context, String appId, CPUAdListener listener) {
        this.listener = listener;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRequestParameter(CPUAdRequest request) {
    }

    public void setRequestTimeoutMillis(int timeoutMillis) {
    }

    /** Page n (from 1) holds the served items from (n - 1) * pageSize on. */
    public void loadAd(int page, int channelId, boolean showAd) {
        List<IBasicCPUData> items = served;
        int from = (page - 1) * pageSize;
        if (page < 1 || from >= items.size()) {
            listener.onAdError("no ad", 0);
            return;
        }
        listener.onAdLoaded(new ArrayList<>(items.subList(from, Math.min(items.size(), from + pageSize))));
    }

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);

        void onAdError(String reason, int code);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpCustomEventCallBack(HashMap<String, Object> context, DataPostBackListener callBack);

        void onExitLp();

        void onDisLikeAdClick(int position, String reason);
    }

    public interface DataPostBackListener {
    }
}
