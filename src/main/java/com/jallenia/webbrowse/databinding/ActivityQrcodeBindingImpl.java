/*
 * Gathers the three tagged views of a LinearLayout-rooted layout into a four-slot array, passes
 * them to the parent and schedules a first rebind. A lock-guarded dirty flag, cleared by each
 * rebind, marks pending work.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityQrcodeBindingImpl extends ActivityQrcodeBinding  {

    /**
     * main_top, but_back and zxingview take slots 1, 2 and 3, and slot 0 is the root.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.main_top, 1);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.but_back, 2);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.zxingview, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityQrcodeBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivityQrcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent constructor. Slot 2 (but_back) comes first as butBack, then
        // slot 1 as mainTop, then slot 3 as zxingview.
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[2]
            , (android.view.View) bindings[1]
            , (cn.bingoogolapple.qrcode.zxing.ZXingView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 in place of its all-ones initial value and queues the first rebind.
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
        // Claims any variable id without storing it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a field change never causes a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
