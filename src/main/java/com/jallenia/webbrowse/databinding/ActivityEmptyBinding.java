/*
 * Abstract binding that holds only its root view and tells ViewDataBinding it observes 0 fields.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityEmptyBinding extends ViewDataBinding {

    public ActivityEmptyBinding(Object activity, View root) {
        super(activity, root, 0);
    }

}
