/*
 * Holds public, final references to twenty-four views of one layout so callers can reach them
 * directly: four ImageViews, five LinearLayouts, two LottieAnimationViews, two RecyclerViews, a
 * RelativeLayout, a plain View and nine TextViews. A subclass locates the views and passes them to
 * the single constructor, which stores each one once. The fields are never reassigned.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ActivityResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final LinearLayout fourthLayout;

  @NonNull
  public final LinearLayout fifthLayout;

  /**
   * Both animation views are stored as given, and nothing here starts or stops them.
   */
  @NonNull
  public final LottieAnimationView firstAnimation;

  @NonNull
  public final LottieAnimationView secondAnimation;

  /**
   * The lists are stored without any adapter being set here.
   */
  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView footerText;

  public ActivityResultBinding(Object _bindingComponent, View _root,
      ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon,
      LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout,
      LinearLayout fourthLayout, LinearLayout fifthLayout, LottieAnimationView firstAnimation,
      LottieAnimationView secondAnimation, RecyclerView firstList, RecyclerView secondList,
      RelativeLayout headerLayout, View divider, TextView titleText, TextView subtitleText,
      TextView messageText, TextView amountText, TextView statusText, TextView timeText,
      TextView noteText, TextView actionText, TextView footerText) {
    // The 0 tells the base class that no observable fields are tracked, so none are listened to.
    super(_bindingComponent, _root, 0);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.fifthLayout = fifthLayout;
    this.firstAnimation = firstAnimation;
    this.secondAnimation = secondAnimation;
    this.firstList = firstList;
    this.secondList = secondList;
    this.headerLayout = headerLayout;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.messageText = messageText;
    this.amountText = amountText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.noteText = noteText;
    this.actionText = actionText;
    this.footerText = footerText;
  }
}
