/*
 * Holds typed references to the twelve views of the dialog_web_size layout, arranged as four rows
 * named small, medium, large and extraLarge. Each row is a LinearLayoutCompat with a TextView and
 * a CheckBox. inflate lets DataBindingUtil build the tree and return the concrete subclass, whose
 * constructor fills every final field once.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class DialogWebSizeBinding extends ViewDataBinding {
  /**
   * No observable fields are tracked, which matches the 0 given to super.
   */
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final CheckBox largeCheckBox;

  @NonNull
  public final CheckBox mediumCheckBox;

  @NonNull
  public final CheckBox smallCheckBox;

  @NonNull
  public final CheckBox extraLargeCheckBox;

  @NonNull
  public final LinearLayoutCompat largeLayout;

  @NonNull
  public final LinearLayoutCompat mediumLayout;

  @NonNull
  public final LinearLayoutCompat smallLayout;

  @NonNull
  public final LinearLayoutCompat extraLargeLayout;

  @NonNull
  public final TextView largeText;

  @NonNull
  public final TextView mediumText;

  @NonNull
  public final TextView smallText;

  @NonNull
  public final TextView extraLargeText;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * Each type group lists its rows as large, medium, small, extraLarge, so the subclass must pass
   * views in that order rather than by size.
   */
  public DialogWebSizeBinding(Object _bindingComponent, View _root,
      CheckBox largeCheckBox, CheckBox mediumCheckBox, CheckBox smallCheckBox,
      CheckBox extraLargeCheckBox, LinearLayoutCompat largeLayout, LinearLayoutCompat mediumLayout,
      LinearLayoutCompat smallLayout, LinearLayoutCompat extraLargeLayout, TextView largeText,
      TextView mediumText, TextView smallText, TextView extraLargeText) {
    super(_bindingComponent, _root, 0);
    this.largeCheckBox = largeCheckBox;
    this.mediumCheckBox = mediumCheckBox;
    this.smallCheckBox = smallCheckBox;
    this.extraLargeCheckBox = extraLargeCheckBox;
    this.largeLayout = largeLayout;
    this.mediumLayout = mediumLayout;
    this.smallLayout = smallLayout;
    this.extraLargeLayout = extraLargeLayout;
    this.largeText = largeText;
    this.mediumText = mediumText;
    this.smallText = smallText;
    this.extraLargeText = extraLargeText;
  }

  /** Inflates dialog_web_size (not attached to a parent). */
  @NonNull
  public static DialogWebSizeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // A null parent with attachToParent false yields a detached tree, and the caller places
    // getRoot() itself.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.jallenia.ubrowser.R.layout.dialog_web_size, null, false);
  }
}
