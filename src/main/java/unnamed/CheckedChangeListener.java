/*
 * Keeps the three browser-identity checkboxes in the dialog exclusive and stores the chosen
 * identity. Each change first resets all three labels to the black colour and unchecks all three
 * boxes. The control that fired is found by its view id. If it was checked, only that box and its
 * label are set again through PayCodes. The enum name is then saved under "browserIdentity" in
 * MMKV, and an UpdateWebViewConfigEvent is posted on the default EventBus.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.jallenia.ad.R;
import com.jallenia.ad.util.MMKVUtil;
import com.jallenia.webbrowse.bean.BrowserIdentityEnum;
import com.jallenia.webbrowse.databinding.DialogBrowserIdBinding;
import com.jallenia.webbrowse.ui.activity.SettingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final DialogBrowserIdBinding binding;
    public final Activity activity;

    /**
     * The caller passes a SettingActivity, but the listener keeps it as a plain Activity because
     * it only reads resources from it.
     */
    public CheckedChangeListener(DialogBrowserIdBinding dialogBrowserIdBinding, SettingActivity settingActivity) {
        this.binding = dialogBrowserIdBinding;
        this.activity = settingActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        DialogBrowserIdBinding binding = this.binding;
        // If a captured reference is null, the call fails at once and names that variable.
        Intrinsics.checkNotNullParameter(binding, "$dataBinding");
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        TextView androidText = binding.androidText;
        Resources resources = activity.getResources();
        int colorRes = R.color.black;
        // The theme stays null, so every colour lookup below is resolved without a theme.
        Resources.Theme theme = null;
        androidText.setTextColor(ResourcesCompat.getColor(resources, colorRes, null));
        TextView iphoneText = binding.iphoneText;
        iphoneText.setTextColor(ResourcesCompat.getColor(activity.getResources(), colorRes, theme));
        TextView pcText = binding.pcText;
        pcText.setTextColor(ResourcesCompat.getColor(activity.getResources(), colorRes, theme));
        // All boxes are unchecked before the branch. If a user unchecks the only checked box, no
        // box is left checked and nothing new is saved.
        CheckBox androidCheckBox = binding.androidCheckBox;
        androidCheckBox.setChecked(false);
        CheckBox iphoneCheckBox = binding.iphoneCheckBox;
        iphoneCheckBox.setChecked(false);
        CheckBox pcCheckBox = binding.pcCheckBox;
        pcCheckBox.setChecked(false);
        // The id comes from the button that changed. Any id other than the three boxes returns
        // after the reset.
        int id = compoundButton.getId();
        if (id != com.jallenia.ubrowser.R.id.cb_id_android) {
            if (id != com.jallenia.ubrowser.R.id.cb_id_iphone) {
                if (id != com.jallenia.ubrowser.R.id.cb_id_pc) {
                    return;
                }
                // This path only acts on a check. For example, unchecking PC leaves all three
                // boxes cleared and keeps the stored identity unchanged.
                if (isChecked) {
                    PayCodes.applyTextColorAndChecked("#3C77FC", pcText, pcCheckBox, true);
                    BrowserIdentityEnum browserIdentityEnum = BrowserIdentityEnum.PC;
                    // The argument is an enum constant, so this check never throws here.
                    Intrinsics.checkNotNullParameter(browserIdentityEnum, "size");
                    // The Java enum name is what gets saved, so this stores "PC". The iPhone and
                    // Android branches store "iPhone" and "Android" the same way.
                    MMKVUtil.INSTANCE.save("browserIdentity", browserIdentityEnum.name());
                    EventBus.getDefault().post(new UpdateWebViewConfigEvent());
                    return;
                }
                return;
            } else if (isChecked) {
                PayCodes.applyTextColorAndChecked("#3C77FC", iphoneText, iphoneCheckBox, true);
                BrowserIdentityEnum browserIdentityEnum2 = BrowserIdentityEnum.iPhone;
                Intrinsics.checkNotNullParameter(browserIdentityEnum2, "size");
                MMKVUtil.INSTANCE.save("browserIdentity", browserIdentityEnum2.name());
                EventBus.getDefault().post(new UpdateWebViewConfigEvent());
                return;
            } else {
                return;
            }
        }
        // The Android box follows the same pattern. An unchecked Android box simply leaves
        // everything cleared.
        if (isChecked) {
            PayCodes.applyTextColorAndChecked("#3C77FC", androidText, androidCheckBox, true);
            BrowserIdentityEnum browserIdentityEnum3 = BrowserIdentityEnum.Android;
            Intrinsics.checkNotNullParameter(browserIdentityEnum3, "size");
            MMKVUtil.INSTANCE.save("browserIdentity", browserIdentityEnum3.name());
            EventBus.getDefault().post(new UpdateWebViewConfigEvent());
        }
    }
}
