/*
 * Fills the parent's four view fields from one pass over the inflated tree and also keeps the root
 * FrameLayout in a field of its own. mapBindings fills a 5-slot array: four mapped ids plus the
 * root. The dirty flag only marks a pending rebind; executeBindings binds nothing.
 */
package com.jallenia.webbrowse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jallenia.ubrowser.R;

public class FragmentMainBindingImpl extends FragmentMainBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot order differs from field order: ivButEngine is slot 1 but the second constructor
    // argument, after butGotoSearch from slot 2.
    sViewsWithIds.put(R.id.iv_but_engine, 1);
    sViewsWithIds.put(R.id.but_goto_search, 2);
    sViewsWithIds.put(R.id.iv_but_qrocde, 3);
    sViewsWithIds.put(R.id.list_main_recycler, 4);
  }
  public long mDirtyFlags = -1;
  @NonNull
  public final android.widget.FrameLayout mboundView0;

  public FragmentMainBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
    // Slot 0 is the root; its binding tag is cleared once it has been mapped.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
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
        // Any non-zero value, including the starting -1, counts as pending.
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
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
