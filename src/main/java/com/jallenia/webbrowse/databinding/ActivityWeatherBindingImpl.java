/*
 * Maps an inflated tree onto ActivityWeatherBinding and exposes only slot 2, as topView.
 * mapBindings fills a 14-slot array from the table, whose slots run 2 to 13. The constructor then
 * clears the tags on the two unlisted slots, records itself on the root and calls invalidateAll.
 * Rebinding only clears mDirtyFlags, since there are no variables.
 */
package com.jallenia.webbrowse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityWeatherBindingImpl extends ActivityWeatherBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 and 1 have no id entry; mapBindings fills them from the views' layout tags
        // instead, which is why the table starts at 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jallenia.ad.R.id.top, 2);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.iv_bg, 3);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.tv_current_temp, 4);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.tv_weather, 5);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.tv_wind, 6);
        // tv_search comes from the com.jallenia.ad resources, not com.jallenia.ubrowser.
        sViewsWithIds.put(com.jallenia.ad.R.id.tv_search, 7);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.ll_day_weather, 8);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.rcv_day_weather, 9);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.ll_15_day_weather, 10);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.rcv_15_day_weather, 11);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.ll_day_value, 12);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.rcv_day_value, 13);
    }

    public ActivityWeatherBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 14 slots cover indexes 0 to 13, the highest being rcv_day_value at 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private ActivityWeatherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slot 2, mapped from the com.jallenia.ad top id, reaches a field, and it is passed
        // as a plain View.
        super(bindingComponent, root
            , (View) bindings[2]
            );
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        // Slot 0 (ScrollView) and slot 1 (ConstraintLayout) had their tags cleared just above;
        // setRootTag now records this binding on the root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
