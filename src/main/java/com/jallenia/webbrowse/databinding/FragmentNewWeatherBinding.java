/*
 * Abstract data-binding base holding thirteen final references to views of one layout, among them
 * the root container, a list, a pull-to-refresh wrapper and an animation view. A subclass locates
 * the views and passes them to the constructor by position, and each is stored once. Callers then
 * use the fields directly, and nothing here reassigns them or registers observers.
 */
package com.jallenia.webbrowse.databinding;

public abstract class FragmentNewWeatherBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.ImageView backButton;
    /**
     * The subclass fills this from slot 0, so it is the layout's root view and is exposed like any
     * other field.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final android.widget.ImageView accurateIcon;
    @androidx.annotation.NonNull
    public final com.airbnb.lottie.LottieAnimationView lottieView;
    @androidx.annotation.NonNull
    public final android.widget.ImageView bgTopImage;
    @androidx.annotation.NonNull
    public final android.widget.ImageView smartLotIcon;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout currentPlaceLayout;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout topLayout;
    @androidx.annotation.NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView gotoTopText;
    @androidx.annotation.NonNull
    public final android.widget.TextView locationStatusText;
    @androidx.annotation.NonNull
    public final android.widget.TextView positionText;
    /**
     * The parameter order matches the field declaration order. The subclass call depends on this
     * positional order, so changing one side alone mismatches the views.
     */
    public FragmentNewWeatherBinding(java.lang.Object _bindingComponent, android.view.View _root
        , android.widget.ImageView backButton, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.ImageView accurateIcon,
        com.airbnb.lottie.LottieAnimationView lottieView, android.widget.ImageView bgTopImage,
        android.widget.ImageView smartLotIcon, android.widget.LinearLayout currentPlaceLayout,
        androidx.recyclerview.widget.RecyclerView recyclerView,
        android.widget.RelativeLayout topLayout,
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout,
        android.widget.TextView gotoTopText, android.widget.TextView locationStatusText,
        android.widget.TextView positionText
    ) {
        // The zero local-field count means ViewDataBinding tracks no observable fields for this
        // binding.
        super(_bindingComponent, _root, 0);

        this.backButton = backButton;
        this.rootLayout = rootLayout;
        this.accurateIcon = accurateIcon;
        this.lottieView = lottieView;
        this.bgTopImage = bgTopImage;
        this.smartLotIcon = smartLotIcon;
        this.currentPlaceLayout = currentPlaceLayout;
        this.recyclerView = recyclerView;
        this.topLayout = topLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.gotoTopText = gotoTopText;
        this.locationStatusText = locationStatusText;
        this.positionText = positionText;
    }
}
