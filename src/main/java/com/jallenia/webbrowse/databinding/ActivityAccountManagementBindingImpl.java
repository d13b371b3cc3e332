/*
 * Concrete binding for the account-management layout. Four view ids map to slots 1 to 4,
 * mapBindings fills a five-element array from the root, and the constructor casts those slots into
 * the parent's fields. No variables are bound, so the dirty flag only marks a pending rebind, and
 * executeBindings clears it.
 */
package com.jallenia.webbrowse.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

public class ActivityAccountManagementBindingImpl extends ActivityAccountManagementBinding {



    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.jallenia.ad.R.id.top,1);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.view_top,2);
        // ll_log_out takes slot 3 and iv_arrow1 takes slot 4, which is the reverse of the
        // constructor's argument order.
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.ll_log_out,3);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.iv_arrow1,4);
    }

    public ActivityAccountManagementBindingImpl(@NonNull View root,
                                                @Nullable DataBindingComponent bindingComponent) {
        // Size 5 covers the root at slot 0 plus four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityAccountManagementBindingImpl(DataBindingComponent bindingComponent, View view, Object[] os) {
        // Slot 4 becomes ivArrow1 and slot 3 becomes llLogOut, followed by top and viewTop. The
        // root must be a LinearLayoutCompat.
        super(bindingComponent, view,
                (ImageView) os[4],
                (LinearLayoutCompat) os[3],
                (View) os[1],
                (View) os[2]);
        ((LinearLayoutCompat) os[0]).setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    /**
     * Set to -1 by the initializer, then to 1 by the constructor's invalidateAll, so a new binding
     * reports pending work.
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
            // Pending stays true from construction until executeBindings sets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
                // Accepts any variable id without storing anything.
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
        // With no observable fields registered, changes never request a rebind.
        return false;
    }
}
