/*
 * Binds a layout with a FrameLayout root and four identified views, with no variables. The
 * constructor maps five slots, gives the navigation view and the pager to ActivityMainBinding,
 * type-checks two more views, keeps the root in mboundView0 and marks the binding dirty.
 * executeBindings only clears that flag.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The four ids fill slots 1 to 4, after the root's slot 0.
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.ll_coordinator_content, 1);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.main_pager, 2);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.bottom_navigation, 3);
        sViewsWithIds.put(com.jallenia.ubrowser.R.id.iv_red, 4);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ActivityMainBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bottomNavigation comes from slot 3 (bottom_navigation) and mainPager from slot 2
        // (main_pager).
        super(bindingComponent, root
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        // views with ids but no field; only their types are checked
        ImageView redDot = (ImageView) bindings[4];
        CoordinatorLayout coordinatorContent = (CoordinatorLayout) bindings[1];
        // The root, slot 0, is kept as mboundView0, and its tag is cleared through that field
        // before setRootTag.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit, which replaces the all-ones start value when called
                // from the constructor.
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
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can trigger a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
