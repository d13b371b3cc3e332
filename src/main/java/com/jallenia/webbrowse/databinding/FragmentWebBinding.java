/*
 * Abstract data-binding base holding nine final view references: four FrameLayout buttons, four
 * ImageView icons and a CoordinatorLayout. A subclass supplies them by position, and the
 * constructor stores each one once, with no observable fields tracked.
 */
package com.jallenia.webbrowse.databinding;

public abstract class FragmentWebBinding extends androidx.databinding.ViewDataBinding {
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout advanceButton;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout backButton;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout mainButton;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout setButton;
    @androidx.annotation.NonNull
    public final android.widget.ImageView advanceIcon;
    @androidx.annotation.NonNull
    public final android.widget.ImageView backIcon;
    @androidx.annotation.NonNull
    public final android.widget.ImageView mainIcon;
    @androidx.annotation.NonNull
    public final android.widget.ImageView setIcon;
    @androidx.annotation.NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    /**
     * The views arrive by position. Keep this parameter order in step with the subclass call, or
     * views land in the wrong fields.
     */
    public FragmentWebBinding(java.lang.Object _bindingComponent, android.view.View _root
        , android.widget.FrameLayout advanceButton, android.widget.FrameLayout backButton,
        android.widget.FrameLayout mainButton, android.widget.FrameLayout setButton,
        android.widget.ImageView advanceIcon, android.widget.ImageView backIcon,
        android.widget.ImageView mainIcon, android.widget.ImageView setIcon,
        androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
    ) {
        // The zero local-field count leaves ViewDataBinding with no observers to manage.
        super(_bindingComponent, _root, 0);

        this.advanceButton = advanceButton;
        this.backButton = backButton;
        this.mainButton = mainButton;
        this.setButton = setButton;
        this.advanceIcon = advanceIcon;
        this.backIcon = backIcon;
        this.mainIcon = mainIcon;
        this.setIcon = setIcon;
        this.coordinatorLayout = coordinatorLayout;
    }
}
