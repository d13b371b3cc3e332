/*
 * Binds the result screen's layout: it finds the layout's views once, passes them as typed fields
 * to the abstract parent's constructor, and tracks whether a rebind is pending. The constructor
 * has mapBindings fill a 29-slot array using the id table below, casts each slot to its widget
 * type, clears the tags on the root and header views, and then calls invalidateAll. With no
 * variables or observed fields, the rebind cycle only moves mDirtyFlags between non-zero and zero,
 * and no view property is ever written.
 */
package com.jallenia.webbrowse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jallenia.ad.R;

public class ActivityResultBindingImpl extends ActivityResultBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. For example, tv_delete
     * goes to slot 28, so that TextView is read from bindings[28] in the constructor. Slots 0 and
     * 1 are absent here, so the root and the RelativeLayout at slot 1 are found through their
     * binding tags rather than by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.top and R.id.tv_size come from com.jallenia.ad.R, while the other ids come from
        // com.jallenia.ubrowser.R. Both must resolve to the ids used in the layout.
        sViewsWithIds.put(R.id.top, 2);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.lottie_result, 3);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.lottie_apk_result, 4);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.ll_apk_size, 5);
        sViewsWithIds.put(R.id.tv_size, 6);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.tv_tips, 7);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.ll_apk, 8);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.ll_delete, 9);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.tv_delete_total_size, 10);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.iv_rotate_delete, 11);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.iv_delete_select, 12);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.rcv_delete, 13);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.ll_save, 14);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.tv_save_total_size, 15);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.iv_rotate_save, 16);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.iv_save_select, 17);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.rcv_save, 18);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.ll_result, 19);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.iv_speedup, 20);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.tv_speed, 21);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.iv_safe, 22);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.tv_safe, 23);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.iv_save, 24);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.tv_save, 25);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.iv_apk, 26);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.tv_apk, 27);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.tv_delete, 28);
    }

    public ActivityResultBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 29 is the array length, one more than the highest slot (28), so every index from 0 to 28
        // exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
    }
    private ActivityResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the real widget class in the layout, or construction throws
        // ClassCastException. The arguments must follow the parent constructor's parameter order,
        // and because many neighbours share a type, a swap would compile and bind the wrong views.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            );
        // Views that have no binding field; they are only type-checked.
        android.widget.ImageView apkIcon = (android.widget.ImageView) bindings[26];
        android.widget.ImageView safeIcon = (android.widget.ImageView) bindings[22];
        android.widget.ImageView saveIcon = (android.widget.ImageView) bindings[24];
        android.widget.ImageView speedupIcon = (android.widget.ImageView) bindings[20];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Clearing the tags frees them once mapBindings has used them to find the views.
        // headerLayout is a parent field. setRootTag then records this binding on root.
        headerLayout.setTag(null);
        setRootTag(root);
        // Called last, so the first rebind is requested only after every view has been assigned.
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
        // The field starts with all 64 bits set, and invalidateAll overwrites it with 1 in the
        // constructor. Both values are non-zero, so this reports true until executeBindings has
        // cleared the flag.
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
        // With no observed fields, every change notification is ignored by returning false.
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
