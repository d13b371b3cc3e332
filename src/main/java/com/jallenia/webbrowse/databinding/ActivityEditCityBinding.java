/*
 * Abstract binding that keeps only the root view; the 0 given to ViewDataBinding means it observes
 * no fields.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityEditCityBinding extends ViewDataBinding {

    public ActivityEditCityBinding(Object activity, View root) {
        super(activity, root, 0);
    }

}
