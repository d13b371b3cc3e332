/*
 * Abstract binding that holds a BottomNavigationView and a ViewPager2 in public final fields,
 * observing 0 fields.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {

  @NonNull
  public final BottomNavigationView bottomNavigation;
  @NonNull
  public final ViewPager2 mainPager;

  /**
   * Both views are stored as given, and the subclass decides which slot supplies each.
   */
  public ActivityMainBinding(Object activity, View root, BottomNavigationView bottomNavigation,
      ViewPager2 mainPager) {
    super(activity, root, 0);
    this.bottomNavigation = bottomNavigation;
    this.mainPager = mainPager;
  }

}
