/*
 * Concrete binding for the add-city layout. It looks up eleven views by id into a twelve-slot
 * array, but only slot 1 reaches a field. The dirty flag starts set, executeBindings clears it,
 * and no variables or observable fields take part. The root at slot 0 must be a plain
 * LinearLayout.
 */
package com.jallenia.webbrowse.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityAddCityBindingImpl extends ActivityAddCityBinding {



    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The ids from both R classes fill slots 1 to 11. Every view except fl_req_Location is
        // found but kept in no field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.fl_req_Location,1);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.tv_location,2);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.et_place,3);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.iv_position,4);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.tv_position,5);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.tv_hot_city,6);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.recycle_hot_place,7);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.tv_city,8);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.recycle_place,9);
        sViewsWithIds.put(com.jallenia.ad.R.id.tv_search,10);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.recycle_search_place,11);
    }

    public ActivityAddCityBindingImpl(@NonNull View root,
                                      @Nullable DataBindingComponent bindingComponent) {
        // The array size is 12, one slot per mapped id plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    /**
     * Only os[1], the location-request frame, is passed up. Casting the root to any other type
     * than LinearLayout would throw here.
     */
    private ActivityAddCityBindingImpl(DataBindingComponent bindingComponent, View view, Object[] os) {
        super(bindingComponent, view,
                (FrameLayout) os[1]);
        ((LinearLayout) os[0]).setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    /**
     * Starts at -1 and is overwritten with 1 when the constructor calls invalidateAll, so a fresh
     * binding has pending work.
     */
    public long mDirtyFlags = -1L;

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }




    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings has run once after the last invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
                // Reports success for every variable id even though the layout declares none.
                return true;
    }

    @Override
    public final void executeBindings() {

        // With nothing to bind, the only work is marking the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

        @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so this always declines to rebind.
        return false;
    }
}
