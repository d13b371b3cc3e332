/*
 * Abstract binding that holds five final view references. The subclass constructor passes them in
 * once, and they are never reassigned. Passing 0 to ViewDataBinding means no observable fields are
 * tracked.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBrowseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView butBrowseSearch;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat llButSearch;
    @NonNull
    public final android.widget.FrameLayout llWebContent;
    @NonNull
    public final android.view.View mainTop;
    @NonNull
    public final android.widget.TextView searchTitle;

    public ActivityBrowseBinding(Object _bindingComponent, View _root, android.widget.TextView butBrowseSearch, androidx.appcompat.widget.LinearLayoutCompat llButSearch, android.widget.FrameLayout llWebContent, android.view.View mainTop, android.widget.TextView searchTitle) {
        super(_bindingComponent, _root, 0);
        this.butBrowseSearch = butBrowseSearch;
        this.llButSearch = llButSearch;
        this.llWebContent = llWebContent;
        this.mainTop = mainTop;
        this.searchTitle = searchTitle;
    }

}
