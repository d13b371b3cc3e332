/*
 * Builds the binding for a layout with five identified views and no variables. The constructor
 * maps six slots, hands five typed views to the fields of ActivityFeedbackBinding, marks itself
 * dirty and asks for a rebind. The dirty flag is the only mutable state, and executeBindings
 * simply clears it.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 takes its id from com.jallenia.ad.R and the others from com.jallenia.ubrowser.R. Five ids
        // plus the root give the count of 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jallenia.ad.R.id.top, 1);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.view_top, 2);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.et, 3);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.et_wechat, 4);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.rl_submit, 5);
    }

    public ActivityFeedbackBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields as follows: 3 (et) to contentEdit, 4 (et_wechat) to wechatEdit, 5
        // (rl_submit) to submitLayout, 1 (top) to topView and 2 (view_top) to viewTop. Renumbering
        // the ids above without changing these indexes would swap fields or throw
        // ClassCastException.
        super(bindingComponent, root
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // mDirtyFlags becomes 1 here, so hasPendingBindings reports true until the scheduled
        // executeBindings clears it.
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id without storing anything.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change is ever reported.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
