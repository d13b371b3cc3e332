/*
 * Abstract binding for the add-city layout that exposes only the location-request FrameLayout. The
 * 0 passed to the superclass tracks no observable fields.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAddCityBinding extends ViewDataBinding {


    @NonNull
    public final FrameLayout flReqLocation;


    public ActivityAddCityBinding(Object component, View view, FrameLayout flReqLocation) {
        super(component, view, 0);
        this.flReqLocation = flReqLocation;
    }

}
