/*
 * Abstract binding with no view fields. It forwards the component and root to ViewDataBinding with
 * no observable fields tracked.
 */
package com.jallenia.webbrowse.databinding;

public abstract class WidgetLifeQualityBinding extends androidx.databinding.ViewDataBinding {
    public WidgetLifeQualityBinding(java.lang.Object _bindingComponent, android.view.View _root
    ) {
        super(_bindingComponent, _root, 0);
    }
}
