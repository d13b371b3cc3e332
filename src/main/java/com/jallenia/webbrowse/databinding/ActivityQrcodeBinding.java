/*
 * Exposes three views of a layout as public final fields set once by a subclass: a FrameLayout, a
 * plain View and a ZXingView.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

public abstract class ActivityQrcodeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout butBack;

  @NonNull
  public final View mainTop;

  @NonNull
  public final ZXingView zxingview;

  public ActivityQrcodeBinding(Object _bindingComponent, View _root,
      FrameLayout butBack, View mainTop, ZXingView zxingview) {
    // 0 means no observable fields are watched.
    super(_bindingComponent, _root, 0);
    this.butBack = butBack;
    this.mainTop = mainTop;
    this.zxingview = zxingview;
  }
}
