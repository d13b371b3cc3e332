/*
 * Builds the binding for a layout rooted at a LinearLayoutCompat. Nine tagged child views are
 * gathered into a ten-slot array and passed to the parent constructor, then a first rebind is
 * scheduled. A dirty flag, guarded by the binding's lock, tracks whether a rebind is owed. With no
 * variables or observable fields bound, running a rebind just clears it.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPrivacySettingBindingImpl extends ActivityPrivacySettingBinding  {

    /**
     * Ids map to slots 1 to 9 of the array, and slot 0 holds the root. The row layouts sit at the
     * odd slots 3, 5, 7 and 9, and the three arrows at 4, 6 and 8.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jallenia.ad.R.id.top, 1);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.view_top, 2);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.ll_permission_management, 3);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.iv_arrow1, 4);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.ll_privacy, 5);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.iv_arrow2, 6);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.ll_policy, 7);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.iv_arrow3, 8);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.ll_youth, 9);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityPrivacySettingBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ActivityPrivacySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. ll_policy is at 7 but is
        // passed fifth as policyLayout, and top at slot 1 becomes topBar.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after field initializers run, so it swaps the all-ones start value for 1 and
        // requests the first rebind.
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
            // Every variable id is reported as accepted, though nothing is stored.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing to 0 is the whole rebind, and it makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
