/*
 * Abstract binding with no view fields; the 0 passed to ViewDataBinding means it observes no
 * fields.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityAnimatedTransitionsBinding extends ViewDataBinding {

    public ActivityAnimatedTransitionsBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

}
