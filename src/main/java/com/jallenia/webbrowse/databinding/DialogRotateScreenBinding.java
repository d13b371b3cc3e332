/*
 * Keeps typed references to the nine views of the dialog_rotate_screen layout, arranged as three
 * rows named followerSystem, lockPortrait and lockLandscape. Each row is made of a
 * LinearLayoutCompat, a TextView and a CheckBox. A caller gets an instance from inflate:
 * DataBindingUtil builds the views and returns the concrete subclass, whose constructor sets each
 * final field exactly once.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class DialogRotateScreenBinding extends ViewDataBinding {
  /**
   * Count of observable fields is zero, as is also passed to super, so no field change is ever
   * tracked.
   */
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final CheckBox followerSystemCheckBox;

  @NonNull
  public final CheckBox lockLandscapeCheckBox;

  @NonNull
  public final CheckBox lockPortraitCheckBox;

  @NonNull
  public final LinearLayoutCompat followerSystemLayout;

  @NonNull
  public final LinearLayoutCompat lockLandscapeLayout;

  @NonNull
  public final LinearLayoutCompat lockPortraitLayout;

  @NonNull
  public final TextView followerSystemText;

  @NonNull
  public final TextView lockLandscapeText;

  @NonNull
  public final TextView lockPortraitText;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public DialogRotateScreenBinding(Object _bindingComponent, View _root,
      CheckBox followerSystemCheckBox, CheckBox lockLandscapeCheckBox, CheckBox lockPortraitCheckBox,
      LinearLayoutCompat followerSystemLayout, LinearLayoutCompat lockLandscapeLayout,
      LinearLayoutCompat lockPortraitLayout, TextView followerSystemText,
      TextView lockLandscapeText, TextView lockPortraitText) {
    super(_bindingComponent, _root, 0);
    this.followerSystemCheckBox = followerSystemCheckBox;
    this.lockLandscapeCheckBox = lockLandscapeCheckBox;
    this.lockPortraitCheckBox = lockPortraitCheckBox;
    this.followerSystemLayout = followerSystemLayout;
    this.lockLandscapeLayout = lockLandscapeLayout;
    this.lockPortraitLayout = lockPortraitLayout;
    this.followerSystemText = followerSystemText;
    this.lockLandscapeText = lockLandscapeText;
    this.lockPortraitText = lockPortraitText;
  }

  /** Inflates dialog_rotate_screen (not attached to a parent). */
  @NonNull
  public static DialogRotateScreenBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // A null parent with attachToParent false returns a detached tree, whose root the caller
    // obtains through getRoot() and places itself.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.jallenia.ubrowser.R.layout.dialog_rotate_screen, null, false);
  }
}
