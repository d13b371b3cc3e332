/*
 * Finds the views of one layout in a single tree walk and passes them to the abstract base as
 * typed fields. The static map gives each view id a slot in the array that mapBindings fills, and
 * the private constructor casts chosen slots into the base constructor's parameters. No binding
 * variables or expressions are declared, so the binding methods do no view work. The dirty flag
 * only records whether a rebind is pending.
 */
package com.jallenia.webbrowse.databinding;

import com.jallenia.ubrowser.R;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    /**
     * Slot 0 is left for the root view, and the ids here take slots 1 to 15.
     */
    @androidx.annotation.Nullable
    public static final  android.util.SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new android.util.SparseIntArray();
                viewIndexMap.put(R.id.iv_settings, 1);
                viewIndexMap.put(R.id.iv_head, 2);
                viewIndexMap.put(R.id.tv_login, 3);
                viewIndexMap.put(R.id.tv_tips, 4);
                viewIndexMap.put(R.id.ll_function, 5);
                viewIndexMap.put(R.id.tv_history, 6);
                viewIndexMap.put(R.id.tv_night, 7);
                viewIndexMap.put(R.id.tv_picture, 8);
                viewIndexMap.put(R.id.tv_nocache, 9);
                viewIndexMap.put(R.id.tv_download, 10);
                viewIndexMap.put(R.id.ll_function2, 11);
                viewIndexMap.put(R.id.tv_shop, 12);
                viewIndexMap.put(R.id.tv_book, 13);
                viewIndexMap.put(com.jallenia.ad.R.id.tv_search, 14);
                viewIndexMap.put(R.id.mine_ad, 15);
    }

    /**
     * Starts with every bit set and is then reset by invalidateAll in the constructor. A nonzero
     * value means a rebind is pending.
     */
    public long dirtyFlags = -1L;

    public FragmentMineBindingImpl(@androidx.annotation.NonNull final android.view.View root, @androidx.annotation.Nullable final androidx.databinding.DataBindingComponent bindingComponent
    ) {
        // The array size of 16 has to cover the highest slot in viewIndexMap (15) plus the root
        // slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, viewIndexMap));
    }

    // Receives the views mapped once by the public constructor
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings
    ) {
        // Each argument is picked by slot. For example, headImage gets bindings[2], the view whose
        // id maps to 2 above. A cast fails at runtime if a view's type in the layout changes.
        super(bindingComponent, root,(
        android.widget.ImageView) bindings[2]
        ,(
        android.widget.ImageView) bindings[1]
        ,(
        android.widget.LinearLayout) bindings[5]
        ,(
        android.widget.FrameLayout) bindings[15]
        ,(
        android.widget.TextView) bindings[10]
        ,(
        android.widget.TextView) bindings[6]
        ,(
        android.widget.TextView) bindings[3]
        ,(
        android.widget.TextView) bindings[7]
        ,(
        android.widget.TextView) bindings[9]
        ,(
        android.widget.TextView) bindings[8]
        ,(
        android.widget.TextView) bindings[14]
        ,(
        android.widget.TextView) bindings[4]
        );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so it can be looked up from that view later.
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Every read and write of dirtyFlags holds this object's lock, so a set here and a clear
        // in executeBindings cannot interleave.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {

        // Returns true for any variable id without storing the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // There are no expressions to evaluate, so execution only clears the pending flag.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
