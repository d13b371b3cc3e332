/*
 * Binds a layout's root and eight id-tagged views with no variables or observable data. The public
 * constructor has mapBindings walk the view tree into a nine-slot array. The private one casts
 * those slots into the parent constructor, clears the root's plain tag, attaches this binding to
 * the root and marks it dirty. The requested rebind ends in executeBindings, which only resets
 * mDirtyFlags to zero.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAdvancedSettingBindingImpl extends ActivityAdvancedSettingBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
     * highest slot 8 plus one gives the size 9 passed to mapBindings.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jallenia.ad.R.id.top, 1);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.view_top, 2);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.ll_search_engines, 3);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.tv_search_engines, 4);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.iv_arrow1, 5);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.ll_notification_bar, 6);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.ll_account_management, 7);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.ll_ad_set, 8);
    }

    public ActivityAdvancedSettingBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ActivityAdvancedSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the parent in its parameter order, not slot order: slot 5 (iv_arrow1) is
        // passed first and slot 2 (view_top) last. Each cast throws ClassCastException if the view
        // found for that id has a different type.
        super(bindingComponent, root,
            (android.widget.ImageView) bindings[5],
            (androidx.appcompat.widget.LinearLayoutCompat) bindings[7],
            (androidx.appcompat.widget.LinearLayoutCompat) bindings[8],
            (androidx.appcompat.widget.LinearLayoutCompat) bindings[6],
            (androidx.appcompat.widget.LinearLayoutCompat) bindings[3],
            (android.view.View) bindings[1],
            (android.widget.TextView) bindings[4],
            (android.view.View) bindings[2]
        );
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
        setRootTag(root);
        // By now the field initializer has already run after super(), so this replaces the
        // all-ones start value of mDirtyFlags with 0x1 and schedules a rebind.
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

    /**
     * Stores nothing and returns true for every variable id.
     */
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
