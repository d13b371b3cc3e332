/*
 * Abstract data-binding base that keeps twelve final, typed references to views of one inflated
 * layout, so callers reach each view as a field instead of looking it up by id. A concrete
 * subclass finds the views once and hands them to the constructor in parameter order. The
 * constructor stores each one, and the fields are never reassigned after that.
 */
package com.jallenia.webbrowse.databinding;

public abstract class FragmentMineBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout adContainer;
    @androidx.annotation.NonNull
    public final android.widget.TextView downloadText;
    @androidx.annotation.NonNull
    public final android.widget.TextView historyText;
    @androidx.annotation.NonNull
    public final android.widget.ImageView headImage;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout functionLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView loginText;
    @androidx.annotation.NonNull
    public final android.widget.TextView nightText;
    @androidx.annotation.NonNull
    public final android.widget.TextView noCacheText;
    @androidx.annotation.NonNull
    public final android.widget.TextView pictureText;
    @androidx.annotation.NonNull
    public final android.widget.ImageView settingsIcon;
    @androidx.annotation.NonNull
    public final android.widget.TextView searchText;
    @androidx.annotation.NonNull
    public final android.widget.TextView tipsText;
    /**
     * The parameter order differs from the field declaration order. The subclass passes views by
     * position, so reordering these parameters swaps which view lands in which field unless that
     * call is changed to match.
     */
    public FragmentMineBinding(java.lang.Object _bindingComponent, android.view.View _root
        , android.widget.ImageView headImage, android.widget.ImageView settingsIcon,
        android.widget.LinearLayout functionLayout,
        android.widget.FrameLayout adContainer, android.widget.TextView downloadText,
        android.widget.TextView historyText, android.widget.TextView loginText,
        android.widget.TextView nightText, android.widget.TextView noCacheText,
        android.widget.TextView pictureText, android.widget.TextView searchText,
        android.widget.TextView tipsText
    ) {
        // The zero is the count of observable local fields, so ViewDataBinding registers no change
        // listeners for this binding.
        super(_bindingComponent, _root, 0);

        this.headImage = headImage;
        this.settingsIcon = settingsIcon;
        this.functionLayout = functionLayout;
        this.adContainer = adContainer;
        this.downloadText = downloadText;
        this.historyText = historyText;
        this.loginText = loginText;
        this.nightText = nightText;
        this.noCacheText = noCacheText;
        this.pictureText = pictureText;
        this.searchText = searchText;
        this.tipsText = tipsText;
    }
}
