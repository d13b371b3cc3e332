/*
 * Abstract binding that keeps eight final view references: an exit ImageView, a
 * LottieAnimationView and six TextViews. The subclass constructor supplies them once. Passing 0 to
 * ViewDataBinding means no observable fields are tracked, so the references are the only state
 * here.
 */
package com.jallenia.webbrowse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCleanBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivExit;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieClean;
    @NonNull
    public final android.widget.TextView tvApk;
    @NonNull
    public final android.widget.TextView tvSafe;
    @NonNull
    public final android.widget.TextView tvSave;
    @NonNull
    public final android.widget.TextView tvSize;
    @NonNull
    public final android.widget.TextView tvSpeed;
    @NonNull
    public final android.widget.TextView tvStart;

    /**
     * Each argument is stored unchanged, in field-name order. Six parameters share the TextView
     * type, so swapping any two compiles and runs but binds the wrong text views.
     */
    public ActivityCleanBinding(Object _bindingComponent, View _root, android.widget.ImageView ivExit, com.airbnb.lottie.LottieAnimationView lottieClean, android.widget.TextView tvApk, android.widget.TextView tvSafe, android.widget.TextView tvSave, android.widget.TextView tvSize, android.widget.TextView tvSpeed, android.widget.TextView tvStart) {
        super(_bindingComponent, _root, 0);
        this.ivExit = ivExit;
        this.lottieClean = lottieClean;
        this.tvApk = tvApk;
        this.tvSafe = tvSafe;
        this.tvSave = tvSave;
        this.tvSize = tvSize;
        this.tvSpeed = tvSpeed;
        this.tvStart = tvStart;
    }

}
