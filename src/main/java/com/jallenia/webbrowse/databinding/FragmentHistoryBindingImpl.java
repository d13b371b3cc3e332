/*
 * Binds the history layout's views in one walk over the inflated tree: ids map to array slots,
 * mapBindings fills the array, and the constructor casts slots into the parent's fields in
 * parameter order, not slot order. The dirty flag only records that a rebind is pending, since
 * executeBindings has nothing to bind.
 */
package com.jallenia.webbrowse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jallenia.ubrowser.R;

public class FragmentHistoryBindingImpl extends FragmentHistoryBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 5 come from ids and slot 0 is the root, so mapBindings is told 6.
    sViewsWithIds.put(R.id.list_recycler, 1);
    sViewsWithIds.put(R.id.history_all, 2);
    sViewsWithIds.put(R.id.history_delete, 3);
    sViewsWithIds.put(R.id.history_ok, 4);
    sViewsWithIds.put(R.id.history_app_delete, 5);
  }

  public long mDirtyFlags = -1;

  public FragmentHistoryBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private FragmentHistoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's field order, so slots are reshuffled: historyAll comes from
    // slot 2 because history_all was put at 2.
    super(bindingComponent, root
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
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
    // No observable fields exist, so no change ever asks for a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
