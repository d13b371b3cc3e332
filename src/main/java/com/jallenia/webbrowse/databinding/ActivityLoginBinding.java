/*
 * Abstract binding that keeps five views of the layout in public final fields: a SmoothCheckBox,
 * an ImageView and three TextViews, with 0 observed fields.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jallenia.webbrowse.view.weight.SmoothCheckBox;

public abstract class ActivityLoginBinding extends ViewDataBinding {

  @NonNull
  public final SmoothCheckBox agreeCheckBox;
  @NonNull
  public final TextView agreementText;
  @NonNull
  public final ImageView backIcon;
  @NonNull
  public final TextView tipsText;
  @NonNull
  public final TextView wxLoginText;

  /**
   * Views are stored in parameter order as given. ActivityLoginBindingImpl picks the slot for
   * each, so the two must stay in step.
   */
  public ActivityLoginBinding(Object activity, View root, SmoothCheckBox agreeCheckBox, TextView agreementText,
      ImageView backIcon, TextView tipsText, TextView wxLoginText) {
    super(activity, root, 0);
    this.agreeCheckBox = agreeCheckBox;
    this.agreementText = agreementText;
    this.backIcon = backIcon;
    this.tipsText = tipsText;
    this.wxLoginText = wxLoginText;
  }

}
