/*
 * Base binding for a layout whose only exposed view is topView; the 0 given to super means no
 * observable fields are tracked.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWeatherBinding extends ViewDataBinding {

    @NonNull
    public final View topView;


    public ActivityWeatherBinding(Object _bindingComponent, View _root, View topView) {
        super(_bindingComponent, _root, 0);
        this.topView = topView;
    }

}
