/*
 * Finds the views of the abstract binding in one pass over the inflated tree: sViewsWithIds maps
 * view ids to array slots, mapBindings fills the array, and the private constructor casts the
 * slots into fields. A dirty flag marks a pending rebind, but with no variables executeBindings
 * only clears it.
 */
package com.jallenia.webbrowse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jallenia.ubrowser.R;

public class FragmentBaiduAdBindingImpl extends FragmentBaiduAdBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is kept for the root, so mapBindings gets size 2: one mapped id plus the root.
    sViewsWithIds.put(R.id.baidu_shelf_list, 1);
  }

  public long mDirtyFlags = -1;

  public FragmentBaiduAdBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private FragmentBaiduAdBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
        );
    // Slot 0 is the root, which is also refreshLayout; its binding tag is cleared once it has been
    // mapped.
    this.refreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    // Takes the same lock as hasPendingBindings and executeBindings, so a reset and a check never
    // interleave.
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
