/*
 * Routes a view click to one of fourteen actions, chosen by an integer type fixed at construction
 * and applied to a single target object whose class depends on that type. The actions close a
 * screen, start another activity, go back, hand the click to the target's own method, reset the
 * history list's selection mode, or tick one check box in a dialog's view binding. The constructor
 * stores both values and onClick reads them on every click, so each instance is bound to one
 * action for its whole life.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jallenia.ad.activity.AdWebViewActivity;
import com.jallenia.ad.insert.LocalInsertAdActivity;
import com.jallenia.startover_lib.redpacket.RedPacketActivity;
import com.jallenia.startover_lib.redpacket.RedPacketRuleActivity;
import com.jallenia.webbrowse.adapter.HistoryAdapter;
import com.jallenia.webbrowse.databinding.DialogBrowserEnginesBinding;
import com.jallenia.webbrowse.databinding.DialogNullImageBinding;
import com.jallenia.webbrowse.databinding.DialogRotateScreenBinding;
import com.jallenia.webbrowse.databinding.DialogWebSizeBinding;
import com.jallenia.webbrowse.ui.activity.AboutUsActivity;
import com.jallenia.webbrowse.ui.activity.BrowseActivity;
import com.jallenia.webbrowse.ui.activity.LoginActivity;
import com.jallenia.webbrowse.ui.activity.PermissionManagementActivity;
import com.jallenia.webbrowse.ui.activity.PrivacySettingActivity;
import com.jallenia.webbrowse.ui.activity.QRCodeActivity;
import com.jallenia.webbrowse.ui.activity.ResultActivity;
import com.jallenia.webbrowse.ui.fragment.HistoryFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener
        implements View.OnClickListener {
    /**
     * Selects the action in onClick. Values 0 to 12 each have a case, and any other value,
     * negative ones included, takes the check-box action after the switch.
     */
    public final int type;
    /**
     * Object acted on. Its runtime class must match the cast in the case chosen by type, or
     * onClick throws ClassCastException; type 4, for example, needs a BrowseActivity.
     */
    public final java.lang.Object target;

    public ActionClickListener(int type, java.lang.Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Every numbered case returns at its end, so only an unmatched type reaches the code after the
     * switch. Most cases first pass the cast target to the Kotlin runtime's checkNotNullParameter,
     * which throws on null before any call is made.
     */
    @Override
    public final void onClick(android.view.View view) {
        int type = this.type;
        java.lang.Object adWebViewActivity = this.target;
        switch (type) {
            case 0: {
                // Types 0 and 1 close the ad activity (its close/back click).
                ((AdWebViewActivity) adWebViewActivity).finish();
                return;
            }
            case 1: {
                ((LocalInsertAdActivity) adWebViewActivity).finish();
                return;
            }
            case 2: {
                RedPacketActivity redPacketActivity = (RedPacketActivity) adWebViewActivity;
                Intrinsics.checkNotNullParameter(redPacketActivity, "this$0");
                // The activity itself serves as the Context of the explicit Intent that opens the
                // rule screen.
                redPacketActivity.startActivity(new Intent((Context) redPacketActivity, RedPacketRuleActivity.class));
                return;
            }
            case 3: {
                // Types 3 and 5 only finish their activity.
                AboutUsActivity aboutUsActivity = (AboutUsActivity) adWebViewActivity;
                Intrinsics.checkNotNullParameter(aboutUsActivity, "this$0");
                aboutUsActivity.finish();
                return;
            }
            case 4: {
                BrowseActivity browseActivity = (BrowseActivity) adWebViewActivity;
                Intrinsics.checkNotNullParameter(browseActivity, "this$0");
                browseActivity.handleClick();
                return;
            }
            case 5: {
                LoginActivity loginActivity = (LoginActivity) adWebViewActivity;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                loginActivity.finish();
                return;
            }
            case 6: {
                PrivacySettingActivity privacySettingActivity = (PrivacySettingActivity) adWebViewActivity;
                Intrinsics.checkNotNullParameter(privacySettingActivity, "this$0");
                privacySettingActivity.startActivity(new Intent((Context) privacySettingActivity, PermissionManagementActivity.class));
                return;
            }
            case 7: {
                QRCodeActivity qRCodeActivity = (QRCodeActivity) adWebViewActivity;
                Intrinsics.checkNotNullParameter(qRCodeActivity, "this$0");
                // Goes through onBackPressed rather than finish, so any back handling the QR code
                // screen defines also runs.
                qRCodeActivity.onBackPressed();
                return;
            }
            case 8: {
                ResultActivity resultActivity = (ResultActivity) adWebViewActivity;
                Intrinsics.checkNotNullParameter(resultActivity, "this$0");
                // Passes the activity's own deleteAction field, so the section toggled is whatever
                // that field holds at click time.
                resultActivity.toggleSection(resultActivity.deleteAction);
                return;
            }
            case 9: {
                // Leaves the history selection state: hides the content, then, when an adapter
                // exists, empties its selected items, turns select mode off and redraws the rows.
                HistoryFragment historyFragment = (HistoryFragment) adWebViewActivity;
                Intrinsics.checkNotNullParameter(historyFragment, "this$0");
                historyFragment.setContentVisible(false);
                HistoryAdapter historyAdapter = historyFragment.getAdapter();
                // Without an adapter, only the visibility change takes effect.
                if (historyAdapter == null) return;
                // The selection is emptied and select mode switched off before
                // notifyDataSetChanged, so rows rebound by that full refresh already see the reset
                // state.
                historyAdapter.getSelectedItems().clear();
                historyAdapter.setSelectMode(false);
                historyAdapter.notifyDataSetChanged();
                return;
            }
            case 10: {
                // Types 10 to 12 and the fallback below each set one named check box in a dialog
                // binding to checked; none of them unchecks another box.
                DialogNullImageBinding dialogNullImageBinding = (DialogNullImageBinding) adWebViewActivity;
                Intrinsics.checkNotNullParameter(dialogNullImageBinding, "$this_apply");
                dialogNullImageBinding.allImageCheckBox.setChecked(true);
                return;
            }
            case 11: {
                DialogBrowserEnginesBinding dialogBrowserEnginesBinding = (DialogBrowserEnginesBinding) adWebViewActivity;
                Intrinsics.checkNotNullParameter(dialogBrowserEnginesBinding, "$this_apply");
                dialogBrowserEnginesBinding.cbEnginesBaidu.setChecked(true);
                return;
            }
            case 12: {
                DialogRotateScreenBinding dialogRotateScreenBinding = (DialogRotateScreenBinding) adWebViewActivity;
                Intrinsics.checkNotNullParameter(dialogRotateScreenBinding, "$this_apply");
                dialogRotateScreenBinding.followerSystemCheckBox.setChecked(true);
                return;
            }
        }
        // Reached for every type outside 0 to 12, such as 13 or -1; the target must then be a
        // DialogWebSizeBinding.
        DialogWebSizeBinding dialogWebSizeBinding = (DialogWebSizeBinding) adWebViewActivity;
        Intrinsics.checkNotNullParameter(dialogWebSizeBinding, "$this_apply");
        dialogWebSizeBinding.extraLargeCheckBox.setChecked(true);
    }
}
