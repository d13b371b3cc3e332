/*
 * Fills DialogBrowserEnginesBinding from a 7-slot array built by mapBindings: slot 0 is the
 * ConstraintLayout root and slots 1 to 6 are the six id-mapped views. The private constructor
 * casts them into the parent's fields, clears the root's tag, records the binding on the root and
 * calls invalidateAll. The only binding state is mDirtyFlags, set to 1 by invalidateAll and
 * cleared by executeBindings.
 */
package com.jallenia.webbrowse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

public class DialogBrowserEnginesBindingImpl extends DialogBrowserEnginesBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.ll_engines_headline, 1);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.tv_engines_headline, 2);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.cb_engines_headline, 3);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.ll_engines_baidu, 4);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.tv_engines_baidu, 5);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.cb_engines_baidu, 6);
    }

    public DialogBrowserEnginesBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 7 slots: the root at 0 plus the ids at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private DialogBrowserEnginesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: slot 6 (cb_engines_baidu) comes first,
        // then slot 3 (cb_engines_headline), then 4, 1, 5 and 2. Swapping table slots without
        // changing these indexes would cross the baidu and headline views.
        super(bindingComponent, root
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[3]
            , (LinearLayoutCompat) bindings[4]
            , (LinearLayoutCompat) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
