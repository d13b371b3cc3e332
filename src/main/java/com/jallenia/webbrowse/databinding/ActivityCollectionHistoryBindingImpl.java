/*
 * Binds the root LinearLayout and four id-tagged views of a layout to the
 * ActivityCollectionHistoryBinding fields, with no variables. mapBindings fills a five-slot array,
 * and the private constructor casts the slots into the parent. It then attaches this binding to
 * the root and requests a rebind. executeBindings has nothing to set and only resets mDirtyFlags.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCollectionHistoryBindingImpl extends ActivityCollectionHistoryBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four ids take slots 1 to 4 after the root's slot 0, giving the size 5 below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.main_top, 1);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.but_back, 2);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.tab_layout, 3);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.page_layout, 4);
    }

    public ActivityCollectionHistoryBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityCollectionHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (but_back) is passed first as butBack and slot 1 (main_top) second. Slots 4 and 3
        // then go to the pager and the tab layout.
        super(bindingComponent, root, 
            (android.widget.FrameLayout) bindings[2]
            , (android.view.View) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            );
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
        // The rebind runs later, so the views are usable right after construction even though
        // hasPendingBindings is still true.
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
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
