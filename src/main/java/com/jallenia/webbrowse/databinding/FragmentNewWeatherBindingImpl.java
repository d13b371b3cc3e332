/*
 * Maps the views of one layout into an array indexed by the static id table, then casts selected
 * slots into the abstract base's typed fields. Because the root layout is one of those fields, the
 * constructor clears its tag through the field. With no variables or expressions, the binding
 * methods only maintain a single dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.jallenia.webbrowse.databinding;

import com.jallenia.ubrowser.R;

public class FragmentNewWeatherBindingImpl extends FragmentNewWeatherBinding {

    /**
     * The ids here take slots 1 to 16, and slot 0 belongs to the root.
     */
    @androidx.annotation.Nullable
    public static final  android.util.SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new android.util.SparseIntArray();
                viewIndexMap.put(R.id.iv_bg_top_img, 1);
                viewIndexMap.put(R.id.iv_bg_top, 2);
                viewIndexMap.put(R.id.imageView, 3);
                viewIndexMap.put(R.id.rl_top, 4);
                viewIndexMap.put(R.id.ll_location, 5);
                viewIndexMap.put(R.id.but_back, 6);
                viewIndexMap.put(R.id.ll_current_place, 7);
                viewIndexMap.put(R.id.tv_position, 8);
                viewIndexMap.put(R.id.iv_position, 9);
                viewIndexMap.put(R.id.tvLocationStatus, 10);
                viewIndexMap.put(R.id.iv_share, 11);
                viewIndexMap.put(R.id.iv_accurate, 12);
                viewIndexMap.put(R.id.iv_smart_lot, 13);
                viewIndexMap.put(R.id.tv_gototop, 14);
                viewIndexMap.put(R.id.swipe_refresh_layout, 15);
                viewIndexMap.put(R.id.recyclerView, 16);
    }

    /**
     * A nonzero value means a rebind is pending. The constructor's call to invalidateAll replaces
     * the all-bits-set start with 1.
     */
    public long dirtyFlags = -1L;

    public FragmentNewWeatherBindingImpl(@androidx.annotation.NonNull final android.view.View root, @androidx.annotation.Nullable final androidx.databinding.DataBindingComponent bindingComponent
    ) {
        // The array holds 17 entries, one for each slot from 0 to 16 in viewIndexMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, viewIndexMap));
    }

    // Receives the views mapped once by the public constructor
    private FragmentNewWeatherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings
    ) {
        // Views are taken by slot number. For example, backButton is bindings[6], the view with id
        // but_back, and rootLayout is bindings[0], the root.
        super(bindingComponent, root,(
        android.widget.ImageView) bindings[6]
        ,(
        androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        ,(
        android.widget.ImageView) bindings[12]
        ,(
        com.airbnb.lottie.LottieAnimationView) bindings[2]
        ,(
        android.widget.ImageView) bindings[1]
        ,(
        android.widget.ImageView) bindings[13]
        ,(
        android.widget.LinearLayout) bindings[7]
        ,(
        androidx.recyclerview.widget.RecyclerView) bindings[16]
        ,(
        android.widget.RelativeLayout) bindings[4]
        ,(
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[15]
        ,(
        android.widget.TextView) bindings[14]
        ,(
        android.widget.TextView) bindings[10]
        ,(
        android.widget.TextView) bindings[8]
        );
        // Clears the root's plain view tag after mapping. setRootTag then keeps this binding on
        // the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding marked dirty with a rebind requested, so hasPendingBindings is true
        // until the next execution.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The lock is shared with hasPendingBindings and executeBindings, so the flag is never
        // read halfway through an update.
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

        // Accepts any variable id, and the value is not kept.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // No expressions exist, so running the bindings just clears the pending state.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
