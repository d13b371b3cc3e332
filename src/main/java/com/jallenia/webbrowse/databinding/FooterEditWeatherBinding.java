/*
 * Base binding that exposes no view fields and observes no fields, passing 0 to ViewDataBinding.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FooterEditWeatherBinding extends ViewDataBinding {
  public FooterEditWeatherBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
