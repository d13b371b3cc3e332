/*
 * Base binding with no exposed views; the 0 given to super means no observable fields are tracked.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityWxBinding extends ViewDataBinding {


    public ActivityWxBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

}
