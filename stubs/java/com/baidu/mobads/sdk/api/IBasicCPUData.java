// Stand-in for the Baidu mobads content SDK (com.baidu.mobads.sdk.api; not served): one content item (the stand-in serves those a caller hands it).
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

public interface IBasicCPUData {
    String getType();

    String getTitle();

    int getDuration();

    String getLabel();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    String getThumbUrl();

    String getBrandName();

    boolean isNeedDownloadApp();

    String getAppVersion();

    String getAppPublisher();

    String getAuthor();

    String getUpdateTime();

    int getPlayCounts();

    void onImpression(View view);

    /** A tap on the item's view: the SDK opens it (or downloads the app of an ad). */
    void handleClick(View view);
}
