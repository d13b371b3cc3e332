/*
 * Binds the root LinearLayoutCompat and six id-tagged views of a layout to the
 * ActivityDefaultBrowserBinding fields, with no variables. mapBindings fills a seven-slot array,
 * and only four slots reach the parent. The constructor then attaches this binding to the root and
 * marks it dirty. executeBindings only clears the flag.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityDefaultBrowserBindingImpl extends ActivityDefaultBrowserBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // iv_default_browser (slot 3) and iv_app_logo (slot 5) are mapped but not passed to the
        // parent, so this binding keeps no reference to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jallenia.ad.R.id.top, 1);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.view_top, 2);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.iv_default_browser, 3);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.tv_default_browser, 4);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.iv_app_logo, 5);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.tv_start_set, 6);
    }

    public ActivityDefaultBrowserBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityDefaultBrowserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes top, slot 4 tvDefaultBrowser, slot 6 tvStartSet and slot 2 viewTop.
        super(bindingComponent, root, 
            (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[2]
            );
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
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
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
