/*
 * Holds final references to a list and a pull-to-refresh container from one inflated layout; a
 * subclass finds both views and passes them in.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentBaiduAdBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView baiduShelfList;
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentBaiduAdBinding(Object _bindingComponent, View _root,
      RecyclerView baiduShelfList, SmartRefreshLayout refreshLayout) {
    // The zero means no observable fields are tracked, which matches a layout with no bound
    // expressions.
    super(_bindingComponent, _root, 0);
    this.baiduShelfList = baiduShelfList;
    this.refreshLayout = refreshLayout;
  }
}
