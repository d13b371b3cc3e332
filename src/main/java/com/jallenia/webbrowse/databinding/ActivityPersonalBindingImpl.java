/*
 * Wraps an inflated view tree rooted at a LinearLayoutCompat. The constructor gathers tagged child
 * views into an array by slot, hands six of them to the parent constructor and schedules a first
 * rebind. A single dirty flag, read and written under the binding's lock, marks a pending rebind.
 * Because nothing is bound, a rebind only clears that flag.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPersonalBindingImpl extends ActivityPersonalBinding  {

    /**
     * Maps each child view id to its slot in the bindings array. Slot 0 is the root, so the seven
     * ids fill slots 1 to 7 of the 8-slot array.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jallenia.ad.R.id.top, 1);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.view_top, 2);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.iv_head, 3);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.tv_nike_name, 4);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.tv_phone_number, 5);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.tv_wx_purse, 6);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.tv_exit_logout, 7);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityPersonalBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivityPersonalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot its id was mapped to. iv_head was put at 3, so bindings[3] is
        // the ImageView given first.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value becomes 1 before the first
        // rebind is queued.
        invalidateAll();
    }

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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Reports every variable id as set without storing it, since there is nothing to bind.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With no expressions, executing only resets the flag to 0, so hasPendingBindings then
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
