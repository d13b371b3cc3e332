/*
 * Links the main page toolbar and header to the app bar's scroll. As the bar collapses, the
 * toolbar's top margin shrinks from the stored window height toward zero and the header background
 * fades in. The layout params object is edited in place and then set again on the toolbar through
 * the fragment's binding.
 */
package unnamed;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.res.ResourcesCompat;

import com.jallenia.ubrowser.R;
import com.jallenia.webbrowse.databinding.FragmentMain3Binding;
import com.jallenia.webbrowse.ui.fragment.Main3Fragment;
import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener2 implements AppBarLayout.OnOffsetChangedListener {
    public final BottomValue bottomValue;
    public final int windowHeight;
    public final ViewGroup.LayoutParams layoutParams;
    public final Main3Fragment fragment;

    public AppBarOffsetListener2(BottomValue bottomValue, int i, ViewGroup.LayoutParams layoutParams, Main3Fragment main3Fragment) {
        this.bottomValue = bottomValue;
        this.windowHeight = i;
        this.layoutParams = layoutParams;
        this.fragment = main3Fragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appbarLayout, int i) {
        Main3Fragment fragment = this.fragment;
        int offset = Math.abs(i);
        // The offset is negative while collapsing: with windowHeight 80, i = -30 gives a margin of
        // 50, and i = -100 is clamped to 0.
        int topMargin = Math.max(0, this.windowHeight - offset);
        ViewGroup.LayoutParams layoutParams = this.layoutParams;
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) layoutParams;
            // The params are set again only when the margin changes, so repeated identical offsets
            // cause no extra layout pass.
            if (topMargin != frameParams.topMargin) {
                frameParams.topMargin = topMargin;
                ((FragmentMain3Binding) fragment.getMDataBinding()).toolbar.setLayoutParams(layoutParams);
            }
        }
        // Fade the header background in as the app bar collapses.
        int color = ResourcesCompat.getColor(fragment.getResources(), R.color.main_background, null);
        float fraction = Math.abs(i * 1.0f) / appbarLayout.getTotalScrollRange();
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // Alpha scales with the collapse fraction: with a scroll range of 200 and i = -50, the
        // fraction is 0.25, so alpha 255 becomes 63.
        int argb = Color.argb((int) (Color.alpha(color) * fraction), red, green, blue);
        ((FragmentMain3Binding) fragment.getMDataBinding()).collapsingToolbarBodyLayout.setBackgroundColor(argb);
    }
}
