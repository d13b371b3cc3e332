/*
 * Binds the root LinearLayoutCompat and seven id-tagged views of a layout to the
 * ActivityClearInternetBinding fields, with no variables. mapBindings fills an eight-slot array
 * from sViewsWithIds. The private constructor casts every non-root slot into the parent, then
 * attaches this binding to the root and requests a rebind. As no variables or observed fields
 * exist, executeBindings only clears mDirtyFlags, and onFieldChange always returns false.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityClearInternetBindingImpl extends ActivityClearInternetBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root takes slot 0 and the seven ids take slots 1 to 7, so mapBindings is sized 8.
        // top comes from com.jallenia.ad.R and view_top from com.jallenia.ubrowser.R, and both must match
        // ids in this layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jallenia.ad.R.id.top, 1);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.view_top, 2);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.cb_search_records, 3);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.cb_history_records, 4);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.cb_cache_file, 5);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.cb_cookies, 6);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.tv_clear_now, 7);
    }

    public ActivityClearInternetBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivityClearInternetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Layout order is not parameter order. Slot 5 (cb_cache_file) feeds cbCacheFile and slot 6
        // (cb_cookies) feeds cbCookies. Slot 4 feeds cbHistoryRecords, and slot 3
        // (cb_search_records), the first box in the layout, comes last of the four.
        super(bindingComponent, root
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[2]
            );
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x1 so hasPendingBindings reports true until the queued rebind runs
        // executeBindings.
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
        // Returns true for every variable id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
