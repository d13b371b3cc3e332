/*
 * Abstract binding that holds five views of the layout in public final fields: two EditTexts, a
 * RelativeLayout and two plain Views, with 0 observed fields.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {

  @NonNull
  public final EditText contentEdit;
  @NonNull
  public final EditText wechatEdit;
  @NonNull
  public final RelativeLayout submitLayout;
  @NonNull
  public final View topView;
  @NonNull
  public final View viewTop;

  /**
   * Each argument is stored unchanged, so the subclass must pass views in this parameter order.
   */
  public ActivityFeedbackBinding(Object activity, View root, EditText contentEdit,
      EditText wechatEdit, RelativeLayout submitLayout, View topView, View viewTop) {
    super(activity, root, 0);
    this.contentEdit = contentEdit;
    this.wechatEdit = wechatEdit;
    this.submitLayout = submitLayout;
    this.topView = topView;
    this.viewTop = viewTop;
  }

}
