// Stand-in for the Baidu mobads content SDK (com.baidu.mobads.sdk.api; not served): loads no content and reports "no ad" to the listener at once.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

public class NativeCPUManager {
    private final CPUAdListener listener;

    public NativeCPUManager(Context context, String appId, CPUAdListener listener) {
        this.listener = listener;
    }

    public void setPageSize(int pageSize) {
    }

    public void setRequestParameter(CPUAdRequest request) {
    }

    public void setRequestTimeoutMillis(int timeoutMillis) {
    }

    public void loadAd(int page, int channelId, boolean showAd) {
        listener.onAdError("no ad", 0);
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
