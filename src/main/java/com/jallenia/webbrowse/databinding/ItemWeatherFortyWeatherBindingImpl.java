/*
 * Maps ten ids to slots in one tree walk but hands only two views to the abstract base: slot 0,
 * the root, and slot 10, the separator. The other methods keep a single dirty flag, because the
 * layout declares no variables or expressions.
 */
package com.jallenia.webbrowse.databinding;

import com.jallenia.ubrowser.R;

public class ItemWeatherFortyWeatherBindingImpl extends ItemWeatherFortyWeatherBinding  {

    @androidx.annotation.Nullable
    public static final  android.util.SparseIntArray viewIndexMap;
    static {
        // The ids take slots 1 to 10, and slot 0 is the root.
        viewIndexMap = new android.util.SparseIntArray();
                viewIndexMap.put(R.id.textView, 1);
                viewIndexMap.put(R.id.textView2, 2);
                viewIndexMap.put(R.id.imageView2, 3);
                viewIndexMap.put(com.jallenia.ad.R.id.textView3, 4);
                viewIndexMap.put(R.id.tv_temperature_trend, 5);
                viewIndexMap.put(R.id.guideline, 6);
                viewIndexMap.put(R.id.imageView3, 7);
                viewIndexMap.put(R.id.textView4, 8);
                viewIndexMap.put(R.id.tv_rain_trend, 9);
                viewIndexMap.put(R.id.view2, 10);
    }

    public long dirtyFlags = -1L;

    public ItemWeatherFortyWeatherBindingImpl(@androidx.annotation.NonNull final android.view.View root, @androidx.annotation.Nullable final androidx.databinding.DataBindingComponent bindingComponent
    ) {
        // The array size of 11 covers slots 0 to 10 from viewIndexMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIndexMap));
    }

    // Receives the views mapped once by the public constructor
    private ItemWeatherFortyWeatherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings
    ) {
        // rootLayout comes from bindings[0], the root, and separatorView comes from bindings[10],
        // the view with id view2.
        super(bindingComponent, root,(
        androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        ,(
        android.view.View) bindings[10]
        );
        // Clears the root's plain tag through the field, since the root is exposed as rootLayout.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Uses the same lock as hasPendingBindings and executeBindings when changing the flag.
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

        // Returns true for any variable id, and the value is not stored.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Only clears the pending flag, because there are no expressions.
            this.dirtyFlags = 0;
        }
    }
}
