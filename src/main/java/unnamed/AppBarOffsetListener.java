/*
 * Shrinks the toolbar's top margin as the app bar scrolls and raises the alpha of the collapsing
 * body's background colour. Both values are recomputed on every offset change from the stored
 * toolbar height, layout params and fragment binding.
 */
package unnamed;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.res.ResourcesCompat;

import com.jallenia.ubrowser.R;
import com.jallenia.webbrowse.databinding.FragmentMain2Binding;
import com.jallenia.webbrowse.ui.fragment.Main2Fragment;
import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final BottomValue bottomVal;
    public final int toolbarHeight;
    public final ViewGroup.LayoutParams contentParams;
    public final Main2Fragment fragment;

    public AppBarOffsetListener(BottomValue bottomval, int toolbarHeight, ViewGroup.LayoutParams contentParams, Main2Fragment fragment) {
        this.bottomVal = bottomval;
        this.toolbarHeight = toolbarHeight;
        this.contentParams = contentParams;
        this.fragment = fragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
        int abs = Math.abs(verticalOffset);
        // The margin drops one pixel per pixel scrolled and stops at zero: with toolbarHeight 100,
        // offset -30 gives 70 and offset -150 gives 0.
        int max = Math.max(0, toolbarHeight - abs);
        ViewGroup.LayoutParams layoutParams = contentParams;
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) layoutParams;
            // The params are reapplied only when the margin changes, so a repeated offset does not
            // request another layout.
            if (max != layoutParams2.topMargin) {
                layoutParams2.topMargin = max;
                ((FragmentMain2Binding) fragment.getMDataBinding()).toolbar.setLayoutParams(layoutParams);
            }
        }
        // The alpha is the colour's own alpha scaled by the scrolled fraction and truncated: a
        // scroll range of 200 and offset -50 give 0.25, so 255 becomes 63.
        int color = ResourcesCompat.getColor(fragment.getResources(), R.color.main_background, null);
        // fade the background in as the app bar collapses
        float abs2 = Math.abs(verticalOffset * 1.0f) / layout.getTotalScrollRange();
        ((FragmentMain2Binding) fragment.getMDataBinding()).collapsingToolbarBodyLayout.setBackgroundColor(Color.argb((int) (Color.alpha(color) * abs2), Color.red(color), Color.green(color), Color.blue(color)));
    }
}
