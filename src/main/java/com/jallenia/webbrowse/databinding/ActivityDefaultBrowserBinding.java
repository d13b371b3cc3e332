/*
 * Abstract binding holding four final view references: two plain Views and two TextViews. The
 * subclass constructor sets them once. Passing 0 to ViewDataBinding means no observable fields are
 * tracked.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDefaultBrowserBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View top;
    @NonNull
    public final android.widget.TextView tvDefaultBrowser;
    @NonNull
    public final android.widget.TextView tvStartSet;
    @NonNull
    public final android.view.View viewTop;

    /**
     * Arguments are stored unchanged. top and viewTop share the View type, so their order is not
     * checked by the compiler.
     */
    public ActivityDefaultBrowserBinding(Object _bindingComponent, View _root, android.view.View top, android.widget.TextView tvDefaultBrowser, android.widget.TextView tvStartSet, android.view.View viewTop) {
        super(_bindingComponent, _root, 0);
        this.top = top;
        this.tvDefaultBrowser = tvDefaultBrowser;
        this.tvStartSet = tvStartSet;
        this.viewTop = viewTop;
    }

}
