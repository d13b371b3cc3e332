/*
 * Abstract binding that holds six views of the layout in public final fields: an ImageView, three
 * TextViews and two plain Views, observing 0 fields.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPersonalBinding extends ViewDataBinding {

  @NonNull
  public final ImageView avatarImage;
  @NonNull
  public final View headerView;
  @NonNull
  public final TextView infoText;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final View divider;

  /**
   * Arguments are assigned unchanged in parameter order. infoText, nameText and subtitleText share
   * a type, so their order must match the caller's.
   */
  public ActivityPersonalBinding(Object activity, View root, ImageView avatarImage, View headerView,
      TextView infoText, TextView nameText, TextView subtitleText, View divider) {
    super(activity, root, 0);
    this.avatarImage = avatarImage;
    this.headerView = headerView;
    this.infoText = infoText;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

}
