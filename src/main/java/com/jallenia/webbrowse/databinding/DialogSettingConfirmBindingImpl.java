/*
 * Binds an inflated dialog_setting_confirm tree. mapBindings places the root and the four
 * id-tagged TextViews into a five-slot array, and the constructor passes them to
 * DialogSettingConfirmBinding. No data is bound, so executeBindings only clears the mDirtyFlags
 * that invalidateAll sets.
 */
package com.jallenia.webbrowse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jallenia.ubrowser.R;

public class DialogSettingConfirmBindingImpl extends DialogSettingConfirmBinding {
  // maps view ids to their index in the bindings array
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1;
  static {
    sViewsWithIds.put(R.id.tv_dialog_title, 1);
    sViewsWithIds.put(R.id.tv_dialog_context, 2);
    sViewsWithIds.put(R.id.tv_dialog_cancle, 3);
    sViewsWithIds.put(R.id.tv_dialog_confrim, 4);
  }

  public DialogSettingConfirmBindingImpl(@NonNull View _root,
      @Nullable DataBindingComponent bindingComponent) {
    // Size 5 is the root in slot 0 plus the four entries of sViewsWithIds.
    this(bindingComponent, _root, mapBindings(bindingComponent, _root, 5, null, sViewsWithIds));
  }
  private DialogSettingConfirmBindingImpl(DataBindingComponent bindingComponent, View _root,
      Object[] bindings) {
    // Order follows the superclass parameters, not the table: cancelText takes slot 3,
    // tv_dialog_cancle, and titleText takes slot 1, tv_dialog_title.
    super(bindingComponent, _root
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[1]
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
    // No observable field is registered, so no field change can mark the binding dirty.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
