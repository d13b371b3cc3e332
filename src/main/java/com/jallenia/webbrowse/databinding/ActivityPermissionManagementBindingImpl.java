/*
 * Binds a layout with seven identified views and no variables. The constructor maps eight slots,
 * passes all seven views to ActivityPermissionManagementBinding, clears the root's tag, records
 * the binding on the root and sets the dirty flag. invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear that flag.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPermissionManagementBindingImpl extends ActivityPermissionManagementBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven ids fill slots 1 to 7, so mapBindings is given 8. Slot 1's id comes from
        // com.jallenia.ad.R.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jallenia.ad.R.id.top, 1);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.view_top, 2);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.tv_pm_tips, 3);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.ll_permission_phone_state, 4);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.ll_permission_read_write, 5);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.ll_permission_camera, 6);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.tv_to_permission_management, 7);
    }

    public ActivityPermissionManagementBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivityPermissionManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields as follows: 6 (ll_permission_camera) to cameraPermissionLayout, 4 to
        // phoneStatePermissionLayout, 5 to readWritePermissionLayout, 1 (top) to topView, 3
        // (tv_pm_tips) to tipsText, 7 (tv_to_permission_management) to manageText and 2 (view_top)
        // to viewTop.
        super(bindingComponent, root
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[2]
            );
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
        // With the tag of the LinearLayoutCompat root cleared, setRootTag records this binding on
        // the root view.
        setRootTag(root);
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
            // Any set bit means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports every id as set while storing nothing.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only the flag is reset, and no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
