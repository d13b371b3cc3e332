/*
 * Turns an inflated dialog_web_size tree into a DialogWebSizeBinding. mapBindings fills a
 * thirteen-slot array from the id table, and the private constructor casts each slot into its
 * superclass field. Its only state is mDirtyFlags, which invalidateAll sets, executeBindings
 * clears and hasPendingBindings reads, each access under the instance lock.
 */
package com.jallenia.webbrowse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jallenia.ubrowser.R;

public class DialogWebSizeBindingImpl extends DialogWebSizeBinding {
  // maps view ids to their index in the bindings array
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1;
  static {
    // Each row takes three consecutive slots in the order layout, text, check box, from the small
    // row at 1 to 3 up to the extraLarge row at 10 to 12.
    sViewsWithIds.put(R.id.ll_s, 1);
    sViewsWithIds.put(R.id.tv_wx_s, 2);
    sViewsWithIds.put(R.id.dl_ws_cb_s, 3);
    sViewsWithIds.put(R.id.ll_m, 4);
    sViewsWithIds.put(R.id.tv_wx_m, 5);
    sViewsWithIds.put(R.id.dl_ws_cb_m, 6);
    sViewsWithIds.put(R.id.ll_l, 7);
    sViewsWithIds.put(R.id.tv_wx_l, 8);
    sViewsWithIds.put(R.id.dl_ws_cb_L, 9);
    sViewsWithIds.put(R.id.ll_xl, 10);
    sViewsWithIds.put(R.id.tv_wx_xl, 11);
    sViewsWithIds.put(R.id.dl_ws_cb_xL, 12);
  }

  public DialogWebSizeBindingImpl(@NonNull View _root,
      @Nullable DataBindingComponent bindingComponent) {
    // Thirteen slots hold the root at 0 plus the twelve mapped views; there are no included
    // layouts, hence null.
    this(bindingComponent, _root, mapBindings(bindingComponent, _root, 13, null, sViewsWithIds));
  }
  private DialogWebSizeBindingImpl(DataBindingComponent bindingComponent, View _root,
      Object[] bindings) {
    // Slots are picked by the table, so largeCheckBox receives bindings[9], the view with
    // R.id.dl_ws_cb_L, and smallCheckBox receives bindings[3].
    super(bindingComponent, _root
      , (android.widget.CheckBox) bindings[9]
      , (android.widget.CheckBox) bindings[6]
      , (android.widget.CheckBox) bindings[3]
      , (android.widget.CheckBox) bindings[12]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[11]
      );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(_root);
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
    return false;
  }

  @Override
  public final void executeBindings() {
    // No view is written here; clearing the flags is what ends the pending state.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
