/*
 * Binds a layout with ten identified views and no variables. The constructor fetches eleven slots,
 * passes five of them to the fields of ActivityLoginBinding and casts five others only to check
 * their types. It then clears the root tag, records the binding on the root and marks it dirty.
 * After that the dirty flag is the only state: invalidateAll sets it, hasPendingBindings reads it
 * and executeBindings clears it without touching any view.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten ids fill slots 1 to 10, which gives the count of 11 below. Slot 1's id comes from
        // com.jallenia.ad.R.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jallenia.ad.R.id.iv_app_icon, 1);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.iv_back, 2);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.tv_login_tips, 3);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.tv_wx_login, 4);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.buAgree_ico, 5);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.but_agreement, 6);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.ll1_login, 7);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.tv_login_phone, 8);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.tv_login_account, 9);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.tv_login_qq, 10);
    }

    public ActivityLoginBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5 (buAgree_ico), 6 (but_agreement), 2 (iv_back), 3 (tv_login_tips) and 4
        // (tv_wx_login) fill agreeCheckBox, agreementText, backIcon, tipsText and wxLoginText, in
        // that order.
        super(bindingComponent, root
            , (com.jallenia.webbrowse.view.weight.SmoothCheckBox) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // views with ids but no field; only their types are checked
        ImageFilterView appIcon = (ImageFilterView) bindings[1];
        LinearLayoutCompat loginLayout = (LinearLayoutCompat) bindings[7];
        // accountLoginText reads slot 9 (tv_login_account) and phoneLoginText reads slot 8
        // (tv_login_phone), so the local order does not follow the slot order. A view of another
        // type throws ClassCastException while the binding is built.
        TextView accountLoginText = (TextView) bindings[9];
        TextView phoneLoginText = (TextView) bindings[8];
        TextView qqLoginText = (TextView) bindings[10];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit marks the whole binding dirty, and requestRebind then schedules the pass
                // that reaches executeBindings.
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every variable id returns true, and nothing is stored.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag to 0 is all the binding pass does, and it makes hasPendingBindings
            // return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
