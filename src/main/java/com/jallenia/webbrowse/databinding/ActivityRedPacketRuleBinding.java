/*
 * Binds a layout that exposes no child views, passing only the root to the base class with no
 * observable fields.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityRedPacketRuleBinding extends ViewDataBinding {
  public ActivityRedPacketRuleBinding(Object _bindingComponent, View _root
      ) {
    super(_bindingComponent, _root, 0);
  }
}
