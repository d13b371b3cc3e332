/*
 * Connects an inflated dialog_rotate_screen tree to DialogRotateScreenBinding. mapBindings uses
 * the id table to put each tagged view into a ten-slot array, and the private constructor casts
 * the slots into the superclass fields. With no variables or observed fields, binding only moves
 * mDirtyFlags between set and clear, guarded by the instance lock.
 */
package com.jallenia.webbrowse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jallenia.ubrowser.R;

public class DialogRotateScreenBindingImpl extends DialogRotateScreenBinding {
  // maps view ids to their index in the bindings array
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1;
  static {
    sViewsWithIds.put(R.id.ll_follower_system, 1);
    sViewsWithIds.put(R.id.tv_follower_system, 2);
    sViewsWithIds.put(R.id.cb_follower_system, 3);
    sViewsWithIds.put(R.id.ll_lockportrait, 4);
    sViewsWithIds.put(R.id.tv_lockportrait, 5);
    sViewsWithIds.put(R.id.cb_lockportrait, 6);
    sViewsWithIds.put(R.id.ll_lock_landscape, 7);
    sViewsWithIds.put(R.id.tv_lock_landscape, 8);
    // cb_locklandscape sits in slot 9, which the constructor passes as lockLandscapeCheckBox; slot
    // 6, cb_lockportrait, becomes lockPortraitCheckBox.
    sViewsWithIds.put(R.id.cb_locklandscape, 9);
  }

  public DialogRotateScreenBindingImpl(@NonNull View _root,
      @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, _root, mapBindings(bindingComponent, _root, 10, null, sViewsWithIds));
  }
  private DialogRotateScreenBindingImpl(DataBindingComponent bindingComponent, View _root,
      Object[] bindings) {
    // Superclass parameters come in the name order followerSystem, lockLandscape, lockPortrait,
    // while slots follow the table. Each group therefore reads 3, 9, 6 for check boxes, 1, 7, 4
    // for layouts and 2, 8, 5 for texts.
    super(bindingComponent, _root
      , (android.widget.CheckBox) bindings[3]
      , (android.widget.CheckBox) bindings[9]
      , (android.widget.CheckBox) bindings[6]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[5]
      );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(_root);
    // Marks the binding dirty and requests a rebind, so hasPendingBindings stays true until
    // executeBindings runs.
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
