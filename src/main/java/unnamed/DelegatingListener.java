/*
 * Serves three listener roles over one untyped target. Each method casts target to the type it
 * needs, so only the method that matches the object passed to the constructor works: a String
 * easing-curve name for interpolation, a MainActivity for bottom-navigation selection, or a
 * java.util.function.Predicate for clip items.
 */
package unnamed;

import android.content.ClipData;
import android.view.MenuItem;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.core.util.Predicate;

import com.jallenia.ubrowser.R;
import com.jallenia.webbrowse.databinding.ActivityMainBinding;
import com.jallenia.webbrowse.ui.main.MainActivity;
import com.google.android.material.navigation.NavigationBarView;
import kotlin.jvm.internal.Intrinsics;

public final class DelegatingListener implements Interpolator, Predicate, NavigationBarView.OnItemSelectedListener {
    public final Object target;

    public DelegatingListener(final Object target) {
        this.target = target;
    }

    @Override
    public final float getInterpolation(final float n) {
        // target must be a String; the curve is obtained from it on every call, and its double
        // result is narrowed to float.
        return (float) Easing.getInterpolator((String)this.target).get(n);
    }

    @Override
    public final boolean onNavigationItemSelected(final MenuItem menuItem) {
        final MainActivity mainActivity = (MainActivity)this.target;
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        Intrinsics.checkNotNullParameter(menuItem, "it");
        final int index;
        // Maps the two known menu ids to pager pages 0 and 1; any other id gives -1.
        switch (menuItem.getItemId()) {
            case R.id.test_1: {
                index = 0;
                break;
            }
            case R.id.test_3: {
                index = 1;
                break;
            }
            default: {
                index = -1;
                break;
            }
        }
        // Changes the page only when it differs from the current one, and passes false so the page
        // jumps without a smooth scroll.
        if (index != -1 && ((ActivityMainBinding)mainActivity.getMDataBinding()).mainPager.getCurrentItem() != index) {
            ((ActivityMainBinding)mainActivity.getMDataBinding()).mainPager.setCurrentItem(index, false);
        }
        // Returning false for an unknown id tells the navigation bar not to show that item as
        // selected.
        return index != -1;
    }

    @Override
    public final boolean test(final Object t) {
        // Adapts the androidx Predicate to a java.util.function one; t must be a ClipData.Item or
        // the cast throws.
        return ((java.util.function.Predicate)this.target).test((ClipData.Item)t);
    }
}
