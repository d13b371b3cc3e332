/*
 * Concrete binding for the about-us layout. A static table maps view ids to slots, and mapBindings
 * fills an array from the root. The constructor casts four slots into the parent's fields. The
 * layout binds no variables, so the dirty flag only records whether a rebind is pending, and
 * executeBindings just clears it.
 */
package com.jallenia.webbrowse.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.hncj.android.extrainfo.ExtraInfoLayout;

public class ActivityAboutUsBindingImpl extends ActivityAboutUsBinding {



    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is reserved for the root. Ids come from two R classes, and slots 3 and 4 are
        // looked up but kept in no field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.jallenia.ad.R.id.top,1);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.view_top,2);
        sViewsWithIds.put(com.jallenia.ad.R.id.iv_app_icon,3);
        sViewsWithIds.put(com.jallenia.ad.R.id.tv_app_name,4);
        sViewsWithIds.put(com.jallenia.ad.R.id.tv_app_version,5);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.extra_info_layout,6);
    }

    public ActivityAboutUsBindingImpl(@NonNull View root,
                                      @Nullable DataBindingComponent bindingComponent) {
        // The array size of 7 covers the root plus slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    /**
     * Slots map to fields as follows: 6 to extraInfoLayout, 1 to top, 5 to tvAppVersion, and 2 to
     * viewTop. The root at slot 0 must be a LinearLayoutCompat, or the cast throws.
     */
    private ActivityAboutUsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] os) {
        super(bindingComponent, view,
                (ExtraInfoLayout) os[6],
                (View) os[1],
                (TextView) os[5],
                (View) os[2]);
        ((LinearLayoutCompat) os[0]).setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    /**
     * The initializer runs after the super call, and the constructor's invalidateAll then replaces
     * -1 with 1.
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
            // Any nonzero flag counts as pending. Pending starts as true after construction and
            // stays true until executeBindings resets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
                // Every variable id is reported as accepted, even though no variable is stored.
                return true;
    }

    @Override
    public final void executeBindings() {

        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

        @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }
}
