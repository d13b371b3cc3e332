/*
 * Fills the eighteen view fields of the parent binding from one pass over the inflated tree.
 * sViewsWithIds maps ids to slots, mapBindings fills a 20-slot array, and the private constructor
 * casts slots into the parent constructor's parameter order. The dirty flag starts fully set, is
 * narrowed to 1 by invalidateAll and cleared by executeBindings, which binds nothing else.
 */
package com.jallenia.webbrowse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jallenia.ubrowser.R;

public class FragmentMain3BindingImpl extends FragmentMain3Binding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Ids take slots 1 to 19 and slot 0 holds the root, so mapBindings is given 20.
    sViewsWithIds.put(R.id.main_top, 1);
    sViewsWithIds.put(R.id.abl_layout, 2);
    sViewsWithIds.put(R.id.collapsing_toolbar_layout, 3);
    sViewsWithIds.put(R.id.ll_tq_content, 4);
    sViewsWithIds.put(R.id.tv_temperature_section, 5);
    sViewsWithIds.put(R.id.tv_position, 6);
    sViewsWithIds.put(R.id.tv_weather_next, 7);
    sViewsWithIds.put(R.id.tv_quality_today, 8);
    sViewsWithIds.put(R.id.iv_quality, 9);
    sViewsWithIds.put(R.id.list_main_recycler, 10);
    sViewsWithIds.put(R.id.but_goto_b1, 11);
    sViewsWithIds.put(R.id.but_goto_b2, 12);
    sViewsWithIds.put(R.id.collapsing_toolbar_body_layout, 13);
    sViewsWithIds.put(R.id.toolbar, 14);
    sViewsWithIds.put(R.id.iv_but_engine, 15);
    sViewsWithIds.put(R.id.but_goto_search, 16);
    sViewsWithIds.put(R.id.iv_but_qrocde, 17);
    // Slot 18 feeds smartShelfRefreshLayout and slot 19 feeds rlDataAd, yet the constructor passes
    // 19 before 18 because arguments follow field-name order.
    sViewsWithIds.put(R.id.smart_shelf_refreshLayout, 18);
    sViewsWithIds.put(R.id.rl_data_ad, 19);
  }

  /**
   * -1 sets every bit, so a pending rebind is reported from the start.
   */
  public long mDirtyFlags = -1;

  public FragmentMain3BindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
  }
  private FragmentMain3BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must match the view's real type: a slot holding a different class throws
    // ClassCastException here.
    super(bindingComponent, root
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.TextView) bindings[16]
        , (android.widget.FrameLayout) bindings[13]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
        , (android.view.View) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[19]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[18]
        , (androidx.appcompat.widget.Toolbar) bindings[14]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        );
    ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
    setRootTag(root);
    // invalidateAll sets the flag to 1 and requests the first rebind.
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
    // Reads the flag under the same lock that invalidateAll and executeBindings take.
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
        // Clears the pending state; no view values are written.
        mDirtyFlags = 0;
    }
  }
}
