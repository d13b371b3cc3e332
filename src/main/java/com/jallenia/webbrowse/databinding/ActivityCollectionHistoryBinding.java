/*
 * Abstract binding that keeps four final view references: a back FrameLayout, a top View, a
 * ViewPager2 and a TabLayout. The subclass constructor assigns them once. The 0 given to
 * ViewDataBinding means no observable fields are tracked.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCollectionHistoryBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout butBack;
    @NonNull
    public final android.view.View mainTop;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 pageLayout;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    /**
     * Stores each argument as given, in field-name order, without null checks.
     */
    public ActivityCollectionHistoryBinding(Object _bindingComponent, View _root, android.widget.FrameLayout butBack, android.view.View mainTop, androidx.viewpager2.widget.ViewPager2 pageLayout, com.google.android.material.tabs.TabLayout tabLayout) {
        super(_bindingComponent, _root, 0);
        this.butBack = butBack;
        this.mainTop = mainTop;
        this.pageLayout = pageLayout;
        this.tabLayout = tabLayout;
    }

}
