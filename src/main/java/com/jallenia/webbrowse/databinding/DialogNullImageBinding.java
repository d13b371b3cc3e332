/*
 * Holds typed references to the nine views of the dialog_null_image layout, grouped as three rows
 * named moveData, nullImage and allImage, each a LinearLayoutCompat, a TextView and a CheckBox.
 * inflate asks DataBindingUtil to build the tree and returns the concrete subclass. That
 * subclass's constructor sets each final field once, and the fields then only point at views and
 * never change.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class DialogNullImageBinding extends ViewDataBinding {
  /**
   * No observable fields are watched, in step with the 0 passed to super below.
   */
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final CheckBox allImageCheckBox;

  @NonNull
  public final CheckBox moveDataCheckBox;

  @NonNull
  public final CheckBox nullImageCheckBox;

  @NonNull
  public final LinearLayoutCompat allImageLayout;

  @NonNull
  public final LinearLayoutCompat moveDataLayout;

  @NonNull
  public final LinearLayoutCompat nullImageLayout;

  @NonNull
  public final TextView allImageText;

  @NonNull
  public final TextView moveDataText;

  @NonNull
  public final TextView nullImageText;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public DialogNullImageBinding(Object _bindingComponent, View _root,
      CheckBox allImageCheckBox, CheckBox moveDataCheckBox, CheckBox nullImageCheckBox,
      LinearLayoutCompat allImageLayout, LinearLayoutCompat moveDataLayout,
      LinearLayoutCompat nullImageLayout, TextView allImageText, TextView moveDataText,
      TextView nullImageText) {
    super(_bindingComponent, _root, 0);
    this.allImageCheckBox = allImageCheckBox;
    this.moveDataCheckBox = moveDataCheckBox;
    this.nullImageCheckBox = nullImageCheckBox;
    this.allImageLayout = allImageLayout;
    this.moveDataLayout = moveDataLayout;
    this.nullImageLayout = nullImageLayout;
    this.allImageText = allImageText;
    this.moveDataText = moveDataText;
    this.nullImageText = nullImageText;
  }

  /** Inflates dialog_null_image (not attached to a parent). */
  @NonNull
  public static DialogNullImageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // With a null parent and attachToParent false, the tree is returned detached and its root is
    // reached through getRoot().
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.jallenia.ubrowser.R.layout.dialog_null_image, null, false);
  }
}
