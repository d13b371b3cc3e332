/*
 * Abstract binding with three final view references: a FrameLayout, a RecyclerView and a top View.
 * The subclass sets them once, and the 0 passed to ViewDataBinding means no observable fields are
 * tracked.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDownloadBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.view.View topView;

    /**
     * Stores each argument as given, in field-name order.
     */
    public ActivityDownloadBinding(Object _bindingComponent, View _root, android.widget.FrameLayout frameLayout, androidx.recyclerview.widget.RecyclerView recyclerView, android.view.View topView) {
        super(_bindingComponent, _root, 0);
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.topView = topView;
    }

}
