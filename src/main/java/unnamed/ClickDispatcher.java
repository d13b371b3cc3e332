/*
 * Routes view clicks to a branch chosen by an integer tag, and casts the target object to the type
 * that branch expects. The branches close activities and dialogs, forward clicks, open the weather
 * or policy screens, show the main search dialog, and tick a preset check box in a settings dialog
 * binding. One class serves many listeners, and each listener only differs in its tag and target.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.jallenia.ad.insert.LocalInsertAdActivity;
import com.jallenia.ad.localfeed.LocalFeedManager;
import com.jallenia.startover_lib.redpacket.RedPacketActivity;
import com.jallenia.startover_lib.redpacket.dialog.LeaveDialog;
import com.jallenia.startover_lib.redpacket.dialog.QQClearDialog;
import com.jallenia.startover_lib.redpacket.dialog.SignAwardDialog;
import com.jallenia.startover_lib.repository.bean.SignBean;
import com.jallenia.weather.ui.main.MainWeatherActivity;
import com.jallenia.weather.ui.weather.fragment.WeatherFragment;
import com.jallenia.webbrowse.databinding.DialogBrowserEnginesBinding;
import com.jallenia.webbrowse.databinding.DialogBrowserIdBinding;
import com.jallenia.webbrowse.databinding.DialogNullImageBinding;
import com.jallenia.webbrowse.databinding.DialogRotateScreenBinding;
import com.jallenia.webbrowse.databinding.DialogWebSizeBinding;
import com.jallenia.webbrowse.dialog.BaseDialog;
import com.jallenia.webbrowse.dialog.SearchDialog;
import com.jallenia.webbrowse.ui.activity.AccountManagementActivity;
import com.jallenia.webbrowse.ui.activity.DefaultBrowserActivity;
import com.jallenia.webbrowse.ui.activity.PermissionManagementActivity;
import com.jallenia.webbrowse.ui.activity.PrivacySettingActivity;
import com.jallenia.webbrowse.ui.base.WebViewActivity;
import com.jallenia.webbrowse.ui.fragment.Main2Fragment;
import com.jallenia.webbrowse.ui.fragment.Main3Fragment;
import com.jallenia.webbrowse.ui.fragment.WebFragment;

import java.util.ArrayList;

/**
 * The tag and the target must match: each branch casts the target to its own type, so a mismatched
 * pair throws ClassCastException when clicked.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int tag;
    public final Object target;

    public ClickDispatcher(int tag, Object target) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.tag) {
            case 0:
                ((LocalInsertAdActivity) this.target).finish();
                return;
            case 1:
                // A reason option of the feed close dialog forwards the click to its first option.
                ((TextView) this.target).performClick();
                return;
            case 2: {
                RedPacketActivity activity = (RedPacketActivity) this.target;
                ArrayList list = SignRepository.getSignList();
                SignBean bean = SignRepository.findLatestSign(list);
                // The bean is null-checked first, and the sign count must stay below 10: a count
                // of 9 passes, a count of 10 does not.
                if (bean != null && SignRepository.totalAmount(list) != 0.0 && bean.getSignCount() < 10) {
                    bean.getAwardSize();
                }
                // The sign action is the screen's own reward click (a reward video, then the reward
                // dialog, which works out the award itself).
                activity.findViewById(com.jallenia.ubrowser.R.id.ll_reward_must_any).performClick();
                return;
            }
            case 3: {
                // Both dialog branches dismiss through the QQClearDialog type that the dialogs are
                // assigned to.
                QQClearDialog dialog = (LeaveDialog) this.target;
                dialog.dismiss();
                return;
            }
            case 4: {
                QQClearDialog dialog = (SignAwardDialog) this.target;
                dialog.dismiss();
                return;
            }
            case 5:
                // Delegates to the fragment's static handler and passes the clicked view along.
                WeatherFragment.onViewClick((WeatherFragment) this.target, view);
                return;
            case 6: {
                BaseDialog dialog = (SearchDialog) this.target;
                dialog.dismiss();
                return;
            }
            case 7: {
                Activity activity = (AccountManagementActivity) this.target;
                activity.finish();
                return;
            }
            case 8: {
                Activity activity = (DefaultBrowserActivity) this.target;
                activity.finish();
                return;
            }
            case 9: {
                Activity activity = (PermissionManagementActivity) this.target;
                activity.finish();
                return;
            }
            case 10: {
                Context context = (PrivacySettingActivity) this.target;
                Intent intent = new Intent(context, WebViewActivity.class);
                // The policy page URL carries AppConfig.aliasCode as its aliasCode query parameter
                // and is passed in the "url" extra.
                intent.putExtra("url", "http://policy.example/policy?appId=YOUR_APP_ID&aliasCode=" + AppConfig.aliasCode);
                context.startActivity(intent);
                return;
            }
            case 11: {
                Fragment fragment = (Main2Fragment) this.target;
                MainWeatherActivity.Companion companion = MainWeatherActivity.Companion;
                // requireActivity throws IllegalStateException if the fragment is not attached
                // when clicked.
                FragmentActivity activity = fragment.requireActivity();
                companion.gotoActivity(activity);
                return;
            }
            case 12: {
                // The search dialog is created lazily and stored on the fragment, so later clicks
                // reuse the same instance.
                Main3Fragment fragment = (Main3Fragment) this.target;
                BaseDialog searchDialog = fragment.searchDialog;
                if (searchDialog == null) {
                    FragmentActivity activity = fragment.requireActivity();
                    // On the first click, the new dialog is shown under the tag "mainSearchDialog"
                    // and is bound with bindQuery(null, false).
                    SearchDialog dialog = fragment.searchDialog = new SearchDialog(activity);
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    dialog.show(childFragmentManager, "mainSearchDialog");
                    SearchDialog current = fragment.searchDialog;
                    if (current != null) {
                        current.bindQuery(null, false);
                    }
                } else if (!searchDialog.isShowing()) {
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    searchDialog.show(childFragmentManager, "mainSearchDialog");
                    SearchDialog current = fragment.searchDialog;
                    if (current != null) {
                        current.bindQuery("", true);
                    }
                }
                return;
            }
            case 13: {
                Fragment fragment = (WebFragment) this.target;
                // getActivity is checked before requireActivity, which would throw when detached;
                // the activity is finished only if it is not already finishing and the fragment is
                // not hidden.
                if (fragment.getActivity() != null && !fragment.requireActivity().isFinishing()
                        && !fragment.isHidden()) {
                    fragment.requireActivity().finish();
                }
                return;
            }
            // Tags 14 to 17 and the default each tick one preset check box in the given binding;
            // any tag above 17 falls to the default, which expects a DialogWebSizeBinding.
            case 14:
                ((DialogNullImageBinding) this.target).moveDataCheckBox.setChecked(true);
                return;
            case 15:
                ((DialogBrowserEnginesBinding) this.target).cbEnginesHeadline.setChecked(true);
                return;
            case 16:
                ((DialogRotateScreenBinding) this.target).lockPortraitCheckBox.setChecked(true);
                return;
            case 17:
                ((DialogBrowserIdBinding) this.target).androidCheckBox.setChecked(true);
                return;
            default:
                ((DialogWebSizeBinding) this.target).smallCheckBox.setChecked(true);
                return;
        }
    }
}
