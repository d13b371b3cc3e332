/*
 * Gives typed access to eighteen views of a screen with an app bar, a toolbar, text and image
 * views, a list, a tab bar and a pager; a subclass locates them and passes them in. The fields are
 * final, so the views stay fixed for the binding's life, and no observable fields are tracked.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Abstract: a subclass finds the views, so each field is set exactly once, in the constructor.
 */
public abstract class FragmentMain2Binding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout ablLayout;
  @NonNull
  public final ImageView butGotoB1;
  @NonNull
  public final ImageView butGotoB2;
  @NonNull
  public final TextView butGotoSearch;
  @NonNull
  public final FrameLayout collapsingToolbarBodyLayout;
  @NonNull
  public final ImageView ivButEngine;
  @NonNull
  public final ImageView ivButQrocde;
  @NonNull
  public final ImageView ivQuality;
  @NonNull
  public final RecyclerView listMainRecycler;
  @NonNull
  public final LinearLayoutCompat llTqContent;
  /**
   * Typed only as View, so callers must cast for anything beyond View methods.
   */
  @NonNull
  public final View mainTop;
  @NonNull
  public final ViewPager2 pageMainLayout;
  @NonNull
  public final TabLayout tabMainLayout;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView tvPosition;
  @NonNull
  public final TextView tvQualityToday;
  @NonNull
  public final TextView tvTemperatureSection;
  @NonNull
  public final TextView tvWeatherNext;

  /**
   * Parameters follow field-name order; several share ImageView or TextView, so a swapped argument
   * compiles but binds the wrong view. Callers must match this order exactly.
   */
  public FragmentMain2Binding(Object _bindingComponent, View _root,
      AppBarLayout ablLayout, ImageView butGotoB1, ImageView butGotoB2, TextView butGotoSearch,
      FrameLayout collapsingToolbarBodyLayout, ImageView ivButEngine, ImageView ivButQrocde,
      ImageView ivQuality, RecyclerView listMainRecycler, LinearLayoutCompat llTqContent,
      View mainTop, ViewPager2 pageMainLayout, TabLayout tabMainLayout, Toolbar toolbar,
      TextView tvPosition, TextView tvQualityToday, TextView tvTemperatureSection,
      TextView tvWeatherNext) {
    // Zero local observable fields, so nothing here can schedule a rebind.
    super(_bindingComponent, _root, 0);
    this.ablLayout = ablLayout;
    this.butGotoB1 = butGotoB1;
    this.butGotoB2 = butGotoB2;
    this.butGotoSearch = butGotoSearch;
    this.collapsingToolbarBodyLayout = collapsingToolbarBodyLayout;
    this.ivButEngine = ivButEngine;
    this.ivButQrocde = ivButQrocde;
    this.ivQuality = ivQuality;
    this.listMainRecycler = listMainRecycler;
    this.llTqContent = llTqContent;
    this.mainTop = mainTop;
    this.pageMainLayout = pageMainLayout;
    this.tabMainLayout = tabMainLayout;
    this.toolbar = toolbar;
    this.tvPosition = tvPosition;
    this.tvQualityToday = tvQualityToday;
    this.tvTemperatureSection = tvTemperatureSection;
    this.tvWeatherNext = tvWeatherNext;
  }
}
