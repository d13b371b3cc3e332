/*
 * Holds the three views that a splash binding exposes; they are set once by the constructor and
 * then stay final, and the 0 given to super means no observable fields are tracked.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar pbProgress;
    @NonNull
    public final FrameLayout splashAdContainer;
    @NonNull
    public final TextView tvTips;


    /**
     * Each argument must be the matching view from the inflated tree.
     */
    public ActivitySplashBinding(Object _bindingComponent, View _root, ProgressBar pbProgress, FrameLayout splashAdContainer, TextView tvTips) {
        super(_bindingComponent, _root, 0);
        this.pbProgress = pbProgress;
        this.splashAdContainer = splashAdContainer;
        this.tvTips = tvTips;
    }

}
