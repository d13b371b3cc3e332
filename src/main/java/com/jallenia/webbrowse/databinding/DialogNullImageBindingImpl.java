/*
 * Wires an inflated dialog_null_image tree into DialogNullImageBinding. mapBindings fills a
 * ten-slot array using the id table, and the private constructor hands each slot to its field.
 * Nothing is bound from data, so the only state is mDirtyFlags. invalidateAll marks it and asks
 * for a rebind, executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package com.jallenia.webbrowse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jallenia.ubrowser.R;

public class DialogNullImageBindingImpl extends DialogNullImageBinding {
  // maps view ids to their index in the bindings array
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1;
  static {
    sViewsWithIds.put(R.id.ll_move_data, 1);
    sViewsWithIds.put(R.id.tv_move_data, 2);
    sViewsWithIds.put(R.id.cb_move_data, 3);
    sViewsWithIds.put(R.id.ll_null_image, 4);
    sViewsWithIds.put(R.id.tv_null_image, 5);
    sViewsWithIds.put(R.id.cb_null_image, 6);
    sViewsWithIds.put(R.id.ll_all_Image, 7);
    sViewsWithIds.put(R.id.tv_all_Image, 8);
    sViewsWithIds.put(R.id.cb_all_Image, 9);
  }

  public DialogNullImageBindingImpl(@NonNull View _root,
      @Nullable DataBindingComponent bindingComponent) {
    // Slot 0 holds the root and slots 1 to 9 hold the mapped views, hence the size 10.
    this(bindingComponent, _root, mapBindings(bindingComponent, _root, 10, null, sViewsWithIds));
  }
  private DialogNullImageBindingImpl(DataBindingComponent bindingComponent, View _root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, so slots are taken out of sequence:
    // allImageCheckBox needs R.id.cb_all_Image, which the table puts at slot 9.
    super(bindingComponent, _root
      , (android.widget.CheckBox) bindings[9]
      , (android.widget.CheckBox) bindings[3]
      , (android.widget.CheckBox) bindings[6]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[5]
      );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root view so it can be found from that view later; the root's own
    // tag was cleared just before.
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
