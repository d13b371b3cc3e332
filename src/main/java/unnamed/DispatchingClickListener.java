/*
 * One click listener shared by many screens. The constructor records a kind number and a target
 * object, and onClick casts the target to the type that kind expects, then runs that screen's
 * action: finishing an activity, dismissing a dialog, opening the search dialog or ticking a check
 * box. The caller must pair kind and target correctly, because a mismatch fails with
 * ClassCastException only when the view is clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.jallenia.ad.insert.LocalInsertAdActivity;
import com.jallenia.ad.localfeed.LocalFeedManager;
import com.jallenia.startover_lib.redpacket.RedPacketActivity;
import com.jallenia.startover_lib.redpacket.dialog.LeaveDialog;
import com.jallenia.startover_lib.redpacket.dialog.WithdrawalDialog;
import com.jallenia.weather.ui.weather.fragment.WeatherFragment;
import com.jallenia.webbrowse.databinding.DialogBrowserIdBinding;
import com.jallenia.webbrowse.databinding.DialogRotateScreenBinding;
import com.jallenia.webbrowse.databinding.DialogWebSizeBinding;
import com.jallenia.webbrowse.dialog.BaseDialog;
import com.jallenia.webbrowse.dialog.SearchDialog;
import com.jallenia.webbrowse.dialog.WebDownloadDialog;
import com.jallenia.webbrowse.dialog.WebSetDialog;
import com.jallenia.webbrowse.ui.activity.AdvancedSettingActivity;
import com.jallenia.webbrowse.ui.activity.ClearInternetActivity;
import com.jallenia.webbrowse.ui.activity.DownloadActivity;
import com.jallenia.webbrowse.ui.activity.PersonalActivity;
import com.jallenia.webbrowse.ui.activity.PrivacySettingActivity;
import com.jallenia.webbrowse.ui.activity.SettingActivity;
import com.jallenia.webbrowse.ui.base.WebViewActivity;
import com.jallenia.webbrowse.ui.fragment.MainFragment;
import com.jallenia.webbrowse.ui.fragment.WebFragment;

public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Kinds 0 to 17 have their own branches; any other value takes the default branch, which casts
     * target to DialogWebSizeBinding.
     */
    public final int kind;
    public final Object target;

    public DispatchingClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0 -> ((LocalInsertAdActivity) target).finish();
            case 1 -> ((TextView) target).performClick();
            case 2 -> {
                RedPacketActivity activity = (RedPacketActivity) target;
                // Shows a fixed short toast on the activity and does nothing else; the clicked
                // view is not used.
                Toast.makeText(activity, "\u5f53\u5929\u8d5a\u94b1\u673a\u4f1a\u5df2\u7ecf\u7528\u5149\u54af~", Toast.LENGTH_SHORT).show();
            }
            case 3 -> {
                LeaveDialog dialog = (LeaveDialog) target;
                // The dialog is dismissed first and then its host activity is finished, so leaving
                // this dialog also closes the screen beneath it.
                dialog.dismiss();
                dialog.requireActivity().finish();
            }
            case 4 -> {
                WithdrawalDialog dialog = (WithdrawalDialog) target;
                dialog.dismiss();
            }
            case 5 -> WeatherFragment.onBackToTopClick((WeatherFragment) target, v);
            case 6 -> {
                WebDownloadDialog dialog = (WebDownloadDialog) target;
                // The dialog closes before the confirm callback runs, and the callback is skipped
                // when none is set.
                dialog.dismiss();
                if (dialog.getConfirmCallback() != null) {
                    dialog.getConfirmCallback().invoke();
                }
            }
            case 7 -> {
                WebSetDialog dialog = (WebSetDialog) target;
                dialog.dismiss();
                // After closing, a new WebSetEvent is posted on the default EventBus for whichever
                // subscribers are registered.
                EventBus.getDefault().post(new WebSetEvent());
            }
            case 8 -> {
                AdvancedSettingActivity activity = (AdvancedSettingActivity) target;
                activity.finish();
            }
            case 9 -> {
                ClearInternetActivity activity = (ClearInternetActivity) target;
                activity.finish();
            }
            case 10 -> {
                DownloadActivity activity = (DownloadActivity) target;
                // Goes through onBackPressed rather than finish, so any back handling that the
                // activity defines still applies.
                activity.onBackPressed();
            }
            case 11 -> {
                PersonalActivity activity = (PersonalActivity) target;
                activity.finish();
            }
            case 12 -> {
                PrivacySettingActivity activity = (PrivacySettingActivity) target;
                Intent intent = new Intent(activity, WebViewActivity.class);
                // This call only throws if INSTANCE is null; the value used is the static
                // aliasCode on the next line.
                AppConfig.INSTANCE.getClass();
                // The alias code is appended as a query parameter, and the page opens in
                // WebViewActivity through the "url" extra.
                intent.putExtra("url", "http://agreement.example/service?appId=APP_ID_PLACEHOLDER&aliasCode=" + AppConfig.aliasCode);
                activity.startActivity(intent);
            }
            case 13 -> ((SettingActivity) target).finish();
            case 14 -> {
                MainFragment fragment = (MainFragment) target;
                // There are three cases. With no dialog yet, a new SearchDialog is stored, shown
                // and bound with (null, false). A dialog that exists but is hidden is shown again
                // and bound with ("", true). A dialog already showing is left alone.
                BaseDialog baseDialog = fragment.getSearchDialog();
                if (baseDialog == null) {
                    FragmentActivity activity = fragment.requireActivity();
                    SearchDialog searchDialog = new SearchDialog(activity);
                    fragment.setSearchDialog(searchDialog);
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    searchDialog.show(childFragmentManager, "mainSearchDialog");
                    SearchDialog current = fragment.getSearchDialog();
                    if (current != null) {
                        current.bindQuery(null, false);
                    }
                } else if (!baseDialog.isShowing()) {
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    baseDialog.show(childFragmentManager, "mainSearchDialog");
                    SearchDialog current = fragment.getSearchDialog();
                    if (current != null) {
                        current.bindQuery("", true);
                    }
                }
            }
            case 15 -> {
                WebFragment fragment = (WebFragment) target;
                WebHostCallback callback = fragment.getHostCallback();
                // When no host callback is set, the click has no effect.
                if (callback != null) {
                    callback.handleClick();
                }
            }
            // Kinds 16, 17 and the default branch only tick one option box in a bound dialog
            // layout.
            case 16 -> ((DialogRotateScreenBinding) target).lockLandscapeCheckBox.setChecked(true);
            case 17 -> ((DialogBrowserIdBinding) target).iphoneCheckBox.setChecked(true);
            default -> ((DialogWebSizeBinding) target).mediumCheckBox.setChecked(true);
        }
    }
}
