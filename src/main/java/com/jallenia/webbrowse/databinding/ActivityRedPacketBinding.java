/*
 * Keeps a single public, final reference to a NestedScrollView that a subclass finds and passes
 * in.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRedPacketBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView scrollView;

  public ActivityRedPacketBinding(Object _bindingComponent, View _root,
      NestedScrollView scrollView) {
    // 0 means no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.scrollView = scrollView;
  }
}
