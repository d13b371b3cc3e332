/*
 * Holds typed references to the nine views of the dialog_browser_id layout, grouped as three rows
 * for android, iphone and pc, each row a LinearLayoutCompat with a TextView and a CheckBox.
 * Callers get an instance from inflate, which asks DataBindingUtil to build the view tree and
 * returns the concrete subclass. That subclass's constructor fills every final field once, so the
 * fields never change afterwards.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBrowserIdBinding extends ViewDataBinding {
  /**
   * No observable local fields are watched, which matches the 0 passed to the ViewDataBinding
   * constructor below.
   */
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final CheckBox androidCheckBox;

  @NonNull
  public final CheckBox iphoneCheckBox;

  @NonNull
  public final CheckBox pcCheckBox;

  @NonNull
  public final LinearLayoutCompat androidLayout;

  @NonNull
  public final LinearLayoutCompat iphoneLayout;

  @NonNull
  public final LinearLayoutCompat pcLayout;

  @NonNull
  public final TextView androidText;

  @NonNull
  public final TextView iphoneText;

  @NonNull
  public final TextView pcText;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public DialogBrowserIdBinding(Object _bindingComponent, View _root,
      CheckBox androidCheckBox, CheckBox iphoneCheckBox, CheckBox pcCheckBox,
      LinearLayoutCompat androidLayout, LinearLayoutCompat iphoneLayout,
      LinearLayoutCompat pcLayout, TextView androidText, TextView iphoneText, TextView pcText) {
    super(_bindingComponent, _root, 0);
    this.androidCheckBox = androidCheckBox;
    this.iphoneCheckBox = iphoneCheckBox;
    this.pcCheckBox = pcCheckBox;
    this.androidLayout = androidLayout;
    this.iphoneLayout = iphoneLayout;
    this.pcLayout = pcLayout;
    this.androidText = androidText;
    this.iphoneText = iphoneText;
    this.pcText = pcText;
  }

  /** Inflates dialog_browser_id (not attached to a parent). */
  @NonNull
  public static DialogBrowserIdBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the new tree detached, so the caller must
    // place getRoot() wherever it is shown.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.jallenia.ubrowser.R.layout.dialog_browser_id, null, false);
  }
}
