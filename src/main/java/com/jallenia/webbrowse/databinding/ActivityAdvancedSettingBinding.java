/*
 * Abstract binding for the advanced-settings layout that exposes a back icon, four
 * LinearLayoutCompat rows, a top view, a version TextView and a divider as final fields. Its
 * implementation is expected to pass the views in the constructor's order. The 0 given to the
 * superclass means no observable fields are tracked.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAdvancedSettingBinding extends ViewDataBinding {


    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayoutCompat llCache;

    @NonNull
    public final LinearLayoutCompat llPrivacy;

    @NonNull
    public final LinearLayoutCompat llFunction;

    @NonNull
    public final LinearLayoutCompat llSetting;


    @NonNull
    public final View viewTop;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final View viewDivider;

    /**
     * The parameter tvVer is stored in tvVersion. The four rows must arrive in the order cache,
     * privacy, function and setting, or the fields will point at the wrong rows without any error.
     */
    public ActivityAdvancedSettingBinding(Object component, View view, ImageView ivBack, LinearLayoutCompat llCache,
                                             LinearLayoutCompat llPrivacy, LinearLayoutCompat llFunction, LinearLayoutCompat llSetting
    , View viewTop, TextView tvVer, View viewDivider) {
        super(component, view, 0);
        this.ivBack = ivBack;
        this.llCache = llCache;
        this.llPrivacy = llPrivacy;
        this.llFunction = llFunction;
        this.llSetting = llSetting;
        this.viewTop = viewTop;
        this.tvVersion = tvVer;
        this.viewDivider = viewDivider;
    }

}
