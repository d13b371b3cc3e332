/*
 * Base binding exposing the root FrameLayout and a ViewPager2, both assigned once in the
 * constructor; the 0 given to super means no observable fields are tracked.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActivityWeatherMainBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final ViewPager2 viewPagerFragments;


    public ActivityWeatherMainBinding(Object _bindingComponent, View _root, FrameLayout rootLayout, ViewPager2 viewPagerFragments) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.viewPagerFragments = viewPagerFragments;
    }

}
