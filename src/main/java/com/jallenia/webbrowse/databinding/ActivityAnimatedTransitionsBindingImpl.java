/*
 * Wraps a layout whose root is a LinearLayout, with no variables and no view fields. The
 * constructor lets mapBindings walk the tree into nine slots, then clears the root's plain tag and
 * attaches this binding to the root. It then sets the dirty flag and requests a rebind. The later
 * executeBindings only resets mDirtyFlags to zero, after which hasPendingBindings reports false.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAnimatedTransitionsBindingImpl extends ActivityAnimatedTransitionsBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout and the ids take slots 1 to 8, which gives the count 9
        // below. tv_progress resolves through com.jallenia.ad.R.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.cl_splash, 1);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.lv_body, 2);
        sViewsWithIds.put(com.jallenia.ad.R.id.tv_progress, 3);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.rcv, 4);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.tv_tips, 5);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.cl_result, 6);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.lottie, 7);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.tv_second_result, 8);
    }

    public ActivityAnimatedTransitionsBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ActivityAnimatedTransitionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 8 are filled by mapBindings, but the parent takes only the component and
        // root, so this binding stores none of those views.
        super(bindingComponent, root);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The flag is written under the lock, and requestRebind runs after the lock is released.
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
        // Accepts any variable id, stores nothing and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, matching the zero observed fields the parent registered, so no field
        // change can trigger a rebind.
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
