/*
 * Binds the root and five id-tagged views of a layout to the ActivityBrowseBinding fields, with no
 * variables. mapBindings fills a six-slot array, and the private constructor casts and reorders
 * the slots into the parent. It then tags the root with this binding and marks it dirty.
 * executeBindings has nothing to bind and only clears mDirtyFlags, so hasPendingBindings is true
 * only between construction and the first rebind.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityBrowseBindingImpl extends ActivityBrowseBinding {

    /**
     * The five ids take slots 1 to 5, and slot 0 is the root, which gives the array size 6 below.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.main_top, 1);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.ll_but_search, 2);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.search_title, 3);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.but_browse_search, 4);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.ll_web_content, 5);
    }

    public ActivityBrowseBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityBrowseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the parent's parameters: slot 4 (but_browse_search) becomes
        // butBrowseSearch, slot 2 becomes llButSearch, and slot 1 (main_top) becomes mainTop.
        super(bindingComponent, root, 
            (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 and schedules the rebind that later calls executeBindings.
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
            // mDirtyFlags is read under the same lock that executeBindings and invalidateAll use
            // to write it.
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
