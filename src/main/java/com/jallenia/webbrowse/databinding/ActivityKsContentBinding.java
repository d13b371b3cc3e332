/*
 * Abstract binding whose one view field, contentFrame, is a FrameLayout; it observes no fields.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityKsContentBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * contentFrame is stored as given, and the subclass passes the root itself.
   */
  public ActivityKsContentBinding(Object activity, View root, FrameLayout contentFrame) {
    super(activity, root, 0);
    this.contentFrame = contentFrame;
  }

}
