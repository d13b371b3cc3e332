/*
 * Abstract binding holding seven final view references: four CheckBoxes, a TextView and two plain
 * Views. The subclass constructor sets them once. The 0 passed to ViewDataBinding means there are
 * no observable fields to track.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityClearInternetBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.CheckBox cbCacheFile;
    @NonNull
    public final android.widget.CheckBox cbCookies;
    @NonNull
    public final android.widget.CheckBox cbHistoryRecords;
    @NonNull
    public final android.widget.CheckBox cbSearchRecords;
    @NonNull
    public final android.view.View top;
    @NonNull
    public final android.widget.TextView tvClearNow;
    @NonNull
    public final android.view.View viewTop;

    /**
     * The four CheckBox parameters share one type, and so do top and viewTop, so only the caller
     * keeps their order right. A swap would compile and silently bind the wrong box.
     */
    public ActivityClearInternetBinding(Object _bindingComponent, View _root, android.widget.CheckBox cbCacheFile, android.widget.CheckBox cbCookies, android.widget.CheckBox cbHistoryRecords, android.widget.CheckBox cbSearchRecords, android.view.View top, android.widget.TextView tvClearNow, android.view.View viewTop) {
        super(_bindingComponent, _root, 0);
        this.cbCacheFile = cbCacheFile;
        this.cbCookies = cbCookies;
        this.cbHistoryRecords = cbHistoryRecords;
        this.cbSearchRecords = cbSearchRecords;
        this.top = top;
        this.tvClearNow = tvClearNow;
        this.viewTop = viewTop;
    }

}
