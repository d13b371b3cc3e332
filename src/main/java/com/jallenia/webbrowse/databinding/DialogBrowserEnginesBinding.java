/*
 * Exposes two LinearLayoutCompat, two TextView and two CheckBox views, assigned once in the
 * constructor, and offers a static inflate that builds the binding through DataBindingUtil.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBrowserEnginesBinding extends ViewDataBinding {

    /**
     * Set to 0 in the static block below; the constructor passes its own literal 0 to super rather
     * than reading this field.
     */
    public static final int LOCAL_FIELD_COUNT;
    @NonNull
    public final CheckBox cbEnginesBaidu;
    @NonNull
    public final CheckBox cbEnginesHeadline;
    @NonNull
    public final LinearLayoutCompat llEnginesBaidu;
    @NonNull
    public final LinearLayoutCompat llEnginesHeadline;
    @NonNull
    public final TextView tvEnginesBaidu;
    @NonNull
    public final TextView tvEnginesHeadline;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * Parameters are in field order, checkboxes first, and each view must come from its matching
     * slot.
     */
    public DialogBrowserEnginesBinding(Object _bindingComponent, View _root, CheckBox cbEnginesBaidu, CheckBox cbEnginesHeadline, LinearLayoutCompat llEnginesBaidu, LinearLayoutCompat llEnginesHeadline, TextView tvEnginesBaidu, TextView tvEnginesHeadline) {
        super(_bindingComponent, _root, 0);
        this.cbEnginesBaidu = cbEnginesBaidu;
        this.cbEnginesHeadline = cbEnginesHeadline;
        this.llEnginesBaidu = llEnginesBaidu;
        this.llEnginesHeadline = llEnginesHeadline;
        this.tvEnginesBaidu = tvEnginesBaidu;
        this.tvEnginesHeadline = tvEnginesHeadline;
    }


    /** Inflates dialog_browser_engines (not attached to a parent). */
    @NonNull
    public static DialogBrowserEnginesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With a null parent, LayoutInflater does not resolve the root's layout parameters against
        // any container, so the caller must add the returned root wherever it is shown.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.jallenia.ubrowser.R.layout.dialog_browser_engines, null, false);
    }
}
