/*
 * Gives typed access to a search text view, two image views and a list of one layout; a subclass
 * locates them and passes them in.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView butGotoSearch;
  @NonNull
  public final ImageView ivButEngine;
  @NonNull
  public final ImageView ivButQrocde;
  @NonNull
  public final RecyclerView listMainRecycler;

  /**
   * Two parameters share ImageView, so keep field-name order; zero observable fields are passed
   * on.
   */
  public FragmentMainBinding(Object _bindingComponent, View _root,
      TextView butGotoSearch, ImageView ivButEngine, ImageView ivButQrocde,
      RecyclerView listMainRecycler) {
    super(_bindingComponent, _root, 0);
    this.butGotoSearch = butGotoSearch;
    this.ivButEngine = ivButEngine;
    this.ivButQrocde = ivButQrocde;
    this.listMainRecycler = listMainRecycler;
  }
}
