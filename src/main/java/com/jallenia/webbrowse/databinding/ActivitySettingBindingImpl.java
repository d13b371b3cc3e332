/*
 * Binds an inflated layout to the view fields of ActivitySettingBinding. The static table gives
 * each view id a slot number. The public constructor has mapBindings walk the root and fill a
 * 46-slot array by that table, and the private constructor casts slots into the parent's typed
 * fields. There are no variables or observed fields, so the only binding state is mDirtyFlags:
 * invalidateAll sets it and asks for a rebind, executeBindings clears it, and hasPendingBindings
 * reads it.
 */
package com.jallenia.webbrowse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    /**
     * Maps a view resource id to its slot in the bindings array; slots run 1 to 45, and slot 0 is
     * kept for the root view, which has no entry here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // This id comes from the com.jallenia.ad resources rather than com.jallenia.ubrowser, so the
        // layout must use that id.
        sViewsWithIds.put(com.jallenia.ad.R.id.top, 1);
        // Each slot number must be unique and below the array size given to mapBindings, or one
        // view would overwrite another's slot or land outside the 46 slots.
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.view_top, 2);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.set_web_size, 3);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.iv_arrow1, 4);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.set_turn_pages, 5);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.switch_turn_pages, 6);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.set_forward_back, 7);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.switch_forward_back, 8);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.set_open_unclosed, 9);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.switch_open_unclosed, 10);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.set_quick_exit, 11);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.switch_quick_exit, 12);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.set_open_copy, 13);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.switch_open_copy, 14);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.set_rotate_screen, 15);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.tv_rotate_screen, 16);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.iv_arrow2, 17);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.set_browser_id, 18);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.tv_browser_id, 19);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.iv_arrow3, 20);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.set_privacy, 21);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.iv_arrow4, 22);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.set_policy, 23);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.iv_arrow5, 24);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.set_manifest_file, 25);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.iv_arrow6, 26);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.set_privacy_setting, 27);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.iv_arrow7, 28);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.set_clear_internet, 29);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.iv_arrow9, 30);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.set_mobile_clear, 31);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.iv_arrow10, 32);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.set_privacy_withdraw, 33);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.iv_arrow11, 34);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.set_advanced_setting, 35);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.iv_arrow12, 36);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.set_default_browser, 37);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.iv_arrow13, 38);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.ll_account_management, 39);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.iv_arrow14, 40);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.set_feedback, 41);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.iv_arrow15, 42);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.set_about, 43);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.iv_arrow16, 44);
        // The highest slot is 45, which is why the constructor asks for 46 slots: 45 mapped views
        // plus the root at 0.
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.tv_restore_default, 45);
    }

    /**
     * The array is built inside the this(...) call because that call must come first, and the
     * private constructor needs the array ready for super.
     */
    public ActivitySettingBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, null, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: the first
        // ImageView is slot 4 (iv_arrow1) and the next is slot 32 (iv_arrow10). Changing a slot in
        // the table without changing the matching index here would hand the wrong view to a field,
        // and a view of another type would fail its cast.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[30]
            , (LinearLayoutCompat) bindings[39]
            , (LinearLayoutCompat) bindings[43]
            , (LinearLayoutCompat) bindings[35]
            , (LinearLayoutCompat) bindings[18]
            , (LinearLayoutCompat) bindings[29]
            , (LinearLayoutCompat) bindings[37]
            , (LinearLayoutCompat) bindings[41]
            , (LinearLayoutCompat) bindings[25]
            , (LinearLayoutCompat) bindings[31]
            , (LinearLayoutCompat) bindings[21]
            , (LinearLayoutCompat) bindings[27]
            , (LinearLayoutCompat) bindings[33]
            , (LinearLayoutCompat) bindings[15]
            , (LinearLayoutCompat) bindings[3]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[8]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[14]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[10]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[12]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[6]
            , (View) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[16]
            , (View) bindings[2]
            );
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // The root's tag was cleared on the line above; setRootTag then records this binding on
        // the root view.
        setRootTag(root);
        // Field initializers ran when super returned, so mDirtyFlags starts at all ones;
        // invalidateAll replaces that with 1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The 64-bit flag is written under the same lock as the read and the clear, so no thread
        // sees a half-written or stale value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings runs, and again after each invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing is stored: both arguments are ignored and true comes back for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable fields are registered, so no change is ever reported.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no variables or expressions, nothing is pushed to views; running only resets the flag
     * so hasPendingBindings turns false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
