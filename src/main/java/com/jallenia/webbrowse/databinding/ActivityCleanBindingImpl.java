/*
 * Binds the root ConstraintLayout and eleven id-tagged views of a layout to the
 * ActivityCleanBinding fields, with no variables. mapBindings fills a twelve-slot array, and the
 * private constructor casts eight of the slots into the parent in field order. It then clears the
 * root's plain tag, attaches this binding to the root and requests a rebind. executeBindings only
 * zeroes mDirtyFlags.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCleanBindingImpl extends ActivityCleanBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root takes slot 0 and the ids take slots 1 to 11, giving the size 12. rl_top (1),
        // ll_first (6) and ll_second (9) are mapped but never passed on, so this binding keeps no
        // reference to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.rl_top, 1);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.iv_exit, 2);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.lottie_clean, 3);
        // tv_size resolves through com.jallenia.ad.R. It must equal the id in this layout, or slot 4
        // stays null and tvSize is stored as null despite its annotation.
        sViewsWithIds.put(com.jallenia.ad.R.id.tv_size, 4);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.tv_start, 5);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.ll_first, 6);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.tv_speed, 7);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.tv_safe, 8);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.ll_second, 9);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.tv_save, 10);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.tv_apk, 11);
    }

    public ActivityCleanBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ActivityCleanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked order: tvApk takes slot 11, tvSafe 8, tvSave 10, tvSize 4, tvSpeed 7 and tvStart
        // 5. All six use the same TextView cast, so a wrong index would not fail.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last so the dirty flag is 0x1 and a rebind is queued only after the views and root
        // tag are in place.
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
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false for any field, since no observable fields are registered.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
