/*
 * Abstract binding for the account-management layout that keeps an arrow image, the log-out row
 * and two top views as final fields supplied by the implementation. The 0 passed to the superclass
 * means no observable fields are tracked.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAccountManagementBinding extends ViewDataBinding {


    @NonNull
    public final ImageView ivArrow1;

    @NonNull
    public final LinearLayoutCompat llLogOut;

    @NonNull
    public final View top;

    @NonNull
    public final View viewTop;

    /**
     * The snake_case parameters are stored in camelCase fields. The implementation must pass the
     * views in exactly this order.
     */
    public ActivityAccountManagementBinding(Object component, View view, ImageView iv_arrow1, LinearLayoutCompat ll_log_out, View top, View viewTop) {
        super(component, view, 0);
        this.ivArrow1 = iv_arrow1;
        this.llLogOut = ll_log_out;
        this.top = top;
        this.viewTop = viewTop;
    }

}
