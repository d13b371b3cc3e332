/*
 * Maps an inflated tree with a FrameLayout root and one id-tagged LinearLayout into a two-slot
 * array, keeping only the root as mboundView0. As in the other bindings, the only state is
 * mDirtyFlags, which invalidateAll sets and executeBindings clears, while setVariable and
 * onFieldChange do no work.
 */
package com.jallenia.webbrowse.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jallenia.ubrowser.R;

public class FooterEditWeatherBindingImpl extends FooterEditWeatherBinding {
  // maps view ids to their index in the bindings array
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1;

  /**
   * Cast from slot 0, so the root of the inflated tree must be a FrameLayout or the constructor
   * throws ClassCastException.
   */
  @NonNull
  public final FrameLayout mboundView0;

  static {
    sViewsWithIds.put(R.id.ll_add_place, 1);
  }

  public FooterEditWeatherBindingImpl(@NonNull View _root,
      @Nullable DataBindingComponent bindingComponent) {
    // Two slots: the root at 0 and R.id.ll_add_place at 1.
    this(bindingComponent, _root, mapBindings(bindingComponent, _root, 2, null, sViewsWithIds));
  }
  private FooterEditWeatherBindingImpl(DataBindingComponent bindingComponent, View _root,
      Object[] bindings) {
    super(bindingComponent, _root);
    LinearLayout addPlaceLayout = (LinearLayout) bindings[1];
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view, then invalidateAll schedules the first
    // executeBindings.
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
