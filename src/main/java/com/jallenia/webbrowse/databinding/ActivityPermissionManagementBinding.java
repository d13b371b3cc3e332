/*
 * Abstract binding that keeps seven views of the layout in public final fields: three
 * LinearLayoutCompat rows, two TextViews and two plain Views, with 0 observed fields.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPermissionManagementBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayoutCompat cameraPermissionLayout;
  @NonNull
  public final LinearLayoutCompat phoneStatePermissionLayout;
  @NonNull
  public final LinearLayoutCompat readWritePermissionLayout;
  @NonNull
  public final View topView;
  @NonNull
  public final TextView tipsText;
  @NonNull
  public final TextView manageText;
  @NonNull
  public final View viewTop;

  /**
   * Each view is stored exactly as passed. Three arguments share the LinearLayoutCompat type and
   * two share TextView, so a caller that swaps them still compiles but fills the wrong fields.
   */
  public ActivityPermissionManagementBinding(Object activity, View root,
      LinearLayoutCompat cameraPermissionLayout, LinearLayoutCompat phoneStatePermissionLayout,
      LinearLayoutCompat readWritePermissionLayout, View topView, TextView tipsText,
      TextView manageText, View viewTop) {
    super(activity, root, 0);
    this.cameraPermissionLayout = cameraPermissionLayout;
    this.phoneStatePermissionLayout = phoneStatePermissionLayout;
    this.readWritePermissionLayout = readWritePermissionLayout;
    this.topView = topView;
    this.tipsText = tipsText;
    this.manageText = manageText;
    this.viewTop = viewTop;
  }

}
