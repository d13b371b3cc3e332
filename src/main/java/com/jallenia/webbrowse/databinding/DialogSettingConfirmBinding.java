/*
 * Exposes the four TextViews of the dialog_setting_confirm layout as final fields for title,
 * context, confirm and cancel, each set once by the concrete subclass's constructor; inflate
 * builds the detached view tree through DataBindingUtil.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSettingConfirmBinding extends ViewDataBinding {
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView contextText;

  @NonNull
  public final TextView titleText;

  static {
    // Zero observed fields, matching the 0 passed to super.
    LOCAL_FIELD_COUNT = 0;
  }

  public DialogSettingConfirmBinding(Object _bindingComponent, View _root,
      TextView cancelText, TextView confirmText, TextView contextText, TextView titleText) {
    super(_bindingComponent, _root, 0);
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.contextText = contextText;
    this.titleText = titleText;
  }

  /** Inflates dialog_setting_confirm (not attached to a parent). */
  @NonNull
  public static DialogSettingConfirmBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // The parent is null and nothing is attached, so the caller must place getRoot() itself.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.jallenia.ubrowser.R.layout.dialog_setting_confirm, null, false);
  }
}
