/*
 * Finds the views of one layout through the static id-to-slot table and passes nine of them, cast
 * by type, to the abstract base. The root LinearLayout in slot 0 is not exposed as a field; it is
 * only untagged. With no variables declared, binding execution reduces to clearing the dirty flag
 * that invalidateAll set.
 */
package com.jallenia.webbrowse.databinding;

import com.jallenia.ubrowser.R;

public class FragmentWebBindingImpl extends FragmentWebBinding  {

    /**
     * The ids take slots 1 to 9, and slot 0 stays reserved for the root.
     */
    @androidx.annotation.Nullable
    public static final  android.util.SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new android.util.SparseIntArray();
                viewIndexMap.put(R.id.ll_web_fragment, 1);
                viewIndexMap.put(R.id.but_web_back, 2);
                viewIndexMap.put(R.id.img_web_back, 3);
                viewIndexMap.put(R.id.but_web_advance, 4);
                viewIndexMap.put(R.id.img_web_advance, 5);
                viewIndexMap.put(R.id.but_web_set, 6);
                viewIndexMap.put(R.id.img_web_set, 7);
                viewIndexMap.put(R.id.but_web_main, 8);
                viewIndexMap.put(R.id.img_web_main, 9);
    }

    /**
     * A nonzero value marks a pending rebind. invalidateAll in the constructor narrows the initial
     * all-ones value to 1.
     */
    public long dirtyFlags = -1L;

    public FragmentWebBindingImpl(@androidx.annotation.NonNull final android.view.View root, @androidx.annotation.Nullable final androidx.databinding.DataBindingComponent bindingComponent
    ) {
        // The size of 10 covers slots 0 to 9, the highest being img_web_main at 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIndexMap));
    }

    // Receives the views mapped once by the public constructor
    private FragmentWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings
    ) {
        // Buttons and icons are picked by slot. For example, advanceButton is bindings[4]
        // (but_web_advance) and advanceIcon is bindings[5] (img_web_advance), and the coordinator
        // is bindings[1].
        super(bindingComponent, root,(
        android.widget.FrameLayout) bindings[4]
        ,(
        android.widget.FrameLayout) bindings[2]
        ,(
        android.widget.FrameLayout) bindings[8]
        ,(
        android.widget.FrameLayout) bindings[6]
        ,(
        android.widget.ImageView) bindings[5]
        ,(
        android.widget.ImageView) bindings[3]
        ,(
        android.widget.ImageView) bindings[9]
        ,(
        android.widget.ImageView) bindings[7]
        ,(
        androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
        );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Keeps this binding on the root so it can be found from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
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

        // Any variable id is reported as accepted, and nothing is stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a change never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Execution has no expressions to apply and only resets the pending flag.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
