/*
 * Holds public, final references to nine views of a layout so callers reach them without lookups:
 * three ImageViews, four LinearLayoutCompat rows and two plain Views. A subclass finds the views
 * and passes them in.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPrivacySettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView permissionArrow;

  @NonNull
  public final ImageView privacyArrow;

  @NonNull
  public final ImageView policyArrow;

  @NonNull
  public final LinearLayoutCompat permissionLayout;

  @NonNull
  public final LinearLayoutCompat policyLayout;

  @NonNull
  public final LinearLayoutCompat privacyLayout;

  @NonNull
  public final LinearLayoutCompat youthLayout;

  @NonNull
  public final View topBar;

  @NonNull
  public final View topDivider;

  /**
   * Arguments are stored exactly as passed. Several share a type, so swapping two of them still
   * compiles but binds the wrong view.
   */
  public ActivityPrivacySettingBinding(Object _bindingComponent, View _root,
      ImageView permissionArrow, ImageView privacyArrow, ImageView policyArrow,
      LinearLayoutCompat permissionLayout, LinearLayoutCompat policyLayout,
      LinearLayoutCompat privacyLayout, LinearLayoutCompat youthLayout, View topBar,
      View topDivider) {
    // The 0 tells the base class that no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.permissionArrow = permissionArrow;
    this.privacyArrow = privacyArrow;
    this.policyArrow = policyArrow;
    this.permissionLayout = permissionLayout;
    this.policyLayout = policyLayout;
    this.privacyLayout = privacyLayout;
    this.youthLayout = youthLayout;
    this.topBar = topBar;
    this.topDivider = topDivider;
  }
}
