/*
 * Abstract binding for a search screen that holds two final view fields, set once in the
 * constructor; passing 0 to super declares no observable fields.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout butBack;

  @NonNull
  public final View mainTop;

  public ActivitySearchBinding(Object _bindingComponent, View _root,
      FrameLayout butBack, View mainTop) {
    super(_bindingComponent, _root, 0);
    this.butBack = butBack;
    this.mainTop = mainTop;
  }
}
