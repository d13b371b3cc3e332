/*
 * Abstract binding for a city screen with no view fields and no observable fields (count 0).
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySecondaryCityBinding extends ViewDataBinding {
  public ActivitySecondaryCityBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
