/*
 * Binds a layout whose only tracked view is its root FrameLayout, which becomes the container
 * field. The remaining methods keep just the dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package com.jallenia.webbrowse.databinding;

public class FragmentVideoBindingImpl extends FragmentVideoBinding  {

    public long dirtyFlags = -1L;

    public FragmentVideoBindingImpl(@androidx.annotation.NonNull final android.view.View root, @androidx.annotation.Nullable final androidx.databinding.DataBindingComponent bindingComponent
    ) {
        // With no id map, mapBindings fills one slot, and slot 0 is the root, so container is the
        // root view itself.
        super(bindingComponent, root,(
        android.widget.FrameLayout) mapBindings(bindingComponent, root, 1, null, null)[0]
        );
        // Clears the root's plain tag after mapping. setRootTag then stores this binding on it.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Guarded by the same lock as the reads in hasPendingBindings.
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

        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
