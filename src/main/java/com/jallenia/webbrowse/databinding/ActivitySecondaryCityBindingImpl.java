/*
 * Builds the city screen binding. mapBindings fills a 3-slot array with the root LinearLayout at
 * 0, tv_city at 1 and recycle_place at 2. The two child views are cast to check their types, and
 * the root's tag is cleared before setRootTag. No view is kept in a field and executeBindings
 * writes nothing, so the binding only tracks whether invalidateAll has been followed by a rebind.
 */
package com.jallenia.webbrowse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivitySecondaryCityBindingImpl extends ActivitySecondaryCityBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.tv_city, 1);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.recycle_place, 2);
    }

    public ActivitySecondaryCityBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ActivitySecondaryCityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes only the component and the root, so the located child views are held
        // only in locals of this constructor.
        super(bindingComponent, root);
        // Views that have no binding field; they are only type-checked.
        androidx.recyclerview.widget.RecyclerView recyclePlace = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        android.widget.TextView tvCity = (android.widget.TextView) bindings[1];
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Non-zero means a rebind is still owed: the field starts as all ones, invalidateAll sets
        // 1, and executeBindings sets 0.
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
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
