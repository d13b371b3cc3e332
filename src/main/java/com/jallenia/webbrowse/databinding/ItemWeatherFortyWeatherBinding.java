/*
 * Abstract binding holding two final view references: the root ConstraintLayout and a plain View
 * used as a separator. The subclass supplies both once through the constructor, and no observable
 * fields are tracked.
 */
package com.jallenia.webbrowse.databinding;

public abstract class ItemWeatherFortyWeatherBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final android.view.View separatorView;
    public ItemWeatherFortyWeatherBinding(java.lang.Object _bindingComponent, android.view.View _root
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.view.View separatorView
    ) {
        super(_bindingComponent, _root, 0);

        this.rootLayout = rootLayout;
        this.separatorView = separatorView;
    }
}
