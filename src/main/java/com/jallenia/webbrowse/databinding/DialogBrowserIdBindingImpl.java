/*
 * Builds the dialog_browser_id binding from an already inflated root. mapBindings walks the tree
 * and fills a ten-slot array using the id-to-slot table, then the private constructor casts each
 * slot into the matching field of DialogBrowserIdBinding. The binding has no variables or observed
 * fields, so its only state is mDirtyFlags. invalidateAll sets that flag, executeBindings clears
 * it and hasPendingBindings reads it, all under the instance lock.
 */
package com.jallenia.webbrowse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jallenia.ubrowser.R;

public class DialogBrowserIdBindingImpl extends DialogBrowserIdBinding {
  // maps view ids to their index in the bindings array
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts at -1, with all bits set, so the binding counts as pending even before the
   * constructor's invalidateAll runs.
   */
  public long mDirtyFlags = -1;
  static {
    sViewsWithIds.put(R.id.ll_id_android, 1);
    sViewsWithIds.put(R.id.tv_id_android, 2);
    sViewsWithIds.put(R.id.cb_id_android, 3);
    sViewsWithIds.put(R.id.ll_id_iphone, 4);
    sViewsWithIds.put(R.id.tv_id_iphone, 5);
    sViewsWithIds.put(R.id.cb_id_iphone, 6);
    sViewsWithIds.put(R.id.ll_id_pc, 7);
    sViewsWithIds.put(R.id.tv_id_pc, 8);
    sViewsWithIds.put(R.id.cb_id_pc, 9);
  }

  public DialogBrowserIdBindingImpl(@NonNull View _root,
      @Nullable DataBindingComponent bindingComponent) {
    // Ten slots are used: slot 0 is the root and slots 1 to 9 come from sViewsWithIds; null means
    // no included layouts are mapped.
    this(bindingComponent, _root, mapBindings(bindingComponent, _root, 10, null, sViewsWithIds));
  }
  private DialogBrowserIdBindingImpl(DataBindingComponent bindingComponent, View _root,
      Object[] bindings) {
    // Slots are matched by the table, not by field order: R.id.cb_id_android maps to 3, so
    // bindings[3] becomes androidCheckBox.
    super(bindingComponent, _root
      , (android.widget.CheckBox) bindings[3]
      , (android.widget.CheckBox) bindings[6]
      , (android.widget.CheckBox) bindings[9]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[8]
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
