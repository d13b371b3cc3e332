/*
 * Abstract binding exposing one FrameLayout, assigned once by the constructor. The zero passed to
 * the base means no observable fields.
 */
package com.jallenia.webbrowse.databinding;

public abstract class ItemWeatherNewsBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout container;
    public ItemWeatherNewsBinding(java.lang.Object _bindingComponent, android.view.View _root
        , android.widget.FrameLayout container
    ) {
        super(_bindingComponent, _root, 0);

        this.container = container;
    }
}
