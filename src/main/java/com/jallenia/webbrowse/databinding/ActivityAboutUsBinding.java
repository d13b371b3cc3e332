/*
 * Abstract binding for the about-us layout that holds four of its views as final fields. The
 * implementation passes these views in after looking them up. The 0 given to the superclass means
 * the binding tracks no observable fields.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.hncj.android.extrainfo.ExtraInfoLayout;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {


    @NonNull
    public final ExtraInfoLayout extraInfoLayout;


    @NonNull
    public final View top;

    @NonNull
    public final TextView tvAppVersion;


    @NonNull
    public final View viewTop;

    /**
     * The parameter order must match the casts in the implementation's constructor.
     */
    public ActivityAboutUsBinding(Object component, View view, ExtraInfoLayout extraInfoLayout,
                                     View top, TextView tvAppVersion,View viewTop) {
        super(component, view, 0);
        this.extraInfoLayout = extraInfoLayout;
        this.top = top;
        this.tvAppVersion = tvAppVersion;
        this.viewTop = viewTop;
    }

}
