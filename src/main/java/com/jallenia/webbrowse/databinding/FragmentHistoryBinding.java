/*
 * Gives typed access to a list and four text views of one layout; a subclass locates the views and
 * hands them to the constructor.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView historyAll;
  @NonNull
  public final TextView historyAppDelete;
  @NonNull
  public final TextView historyDelete;
  @NonNull
  public final TextView historyOk;
  @NonNull
  public final RecyclerView listRecycler;

  /**
   * Four parameters share the TextView type, so a swapped argument still compiles and binds the
   * wrong view; pass them in field-name order. The zero passed on means no observable fields.
   */
  public FragmentHistoryBinding(Object _bindingComponent, View _root,
      TextView historyAll, TextView historyAppDelete, TextView historyDelete, TextView historyOk,
      RecyclerView listRecycler) {
    super(_bindingComponent, _root, 0);
    this.historyAll = historyAll;
    this.historyAppDelete = historyAppDelete;
    this.historyDelete = historyDelete;
    this.historyOk = historyOk;
    this.listRecycler = listRecycler;
  }
}
