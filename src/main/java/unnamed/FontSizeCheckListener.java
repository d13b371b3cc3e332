/*
 * Handles a check change on one of four font-size boxes in a size dialog. Each change first resets
 * all four labels to black and clears all four boxes, so at most one stays selected. Only when the
 * change is a check is the firing box rechecked and its label recolored. In that case the matching
 * BrowseFontSizeEnum name is stored under "FONT_SIZE" through MMKVUtil, and an
 * UpdateWebViewConfigEvent is posted on the default EventBus. An uncheck leaves everything cleared
 * and saves nothing.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.jallenia.ad.R;
import com.jallenia.ad.util.MMKVUtil;
import com.jallenia.webbrowse.bean.BrowseFontSizeEnum;
import com.jallenia.webbrowse.databinding.DialogWebSizeBinding;
import com.jallenia.webbrowse.ui.activity.SettingActivity;

public final class FontSizeCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final DialogWebSizeBinding binding;
    /**
     * Used only to look up the black color from its resources.
     */
    public final Activity activity;

    public FontSizeCheckListener(DialogWebSizeBinding binding, SettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        final DialogWebSizeBinding dataBinding = this.binding;
        final Activity context = this.activity;
        // The reset runs before the id switch, even for an uncheck.
        dataBinding.smallText.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.black, null));
        dataBinding.mediumText.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.black, null));
        dataBinding.largeText.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.black, null));
        dataBinding.extraLargeText.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.black, null));
        dataBinding.smallCheckBox.setChecked(false);
        dataBinding.mediumCheckBox.setChecked(false);
        dataBinding.largeCheckBox.setChecked(false);
        dataBinding.extraLargeCheckBox.setChecked(false);

        // Ids map L to LargeSize, m to MediumSize, s to Min and xL to Max; any other id gets only
        // the reset.
        switch (buttonView.getId()) {
            case com.jallenia.ubrowser.R.id.dl_ws_cb_L: {
                if (isChecked) {
                    TextView text = dataBinding.largeText;
                    String color = "#3C77FC";
                    CheckBox checkBox = dataBinding.largeCheckBox;
                    boolean checked = true;
                    PayCodes.applyTextColorAndChecked(color, text, checkBox, checked);
                    BrowseFontSizeEnum size = BrowseFontSizeEnum.LargeSize;
                    // The enum constant's name() is what gets stored, so renaming a constant
                    // changes the saved value.
                    MMKVUtil.INSTANCE.save("FONT_SIZE", size.name());
                    EventBus.getDefault().post(new UpdateWebViewConfigEvent());
                    break;
                }
                break;
            }

            default:
                break;

            case com.jallenia.ubrowser.R.id.dl_ws_cb_m: {
                if (isChecked) {
                    TextView text = dataBinding.mediumText;
                    String color = "#3C77FC";
                    CheckBox checkBox = dataBinding.mediumCheckBox;
                    boolean checked = true;
                    PayCodes.applyTextColorAndChecked(color, text, checkBox, checked);
                    BrowseFontSizeEnum size = BrowseFontSizeEnum.MediumSize;
                    MMKVUtil.INSTANCE.save("FONT_SIZE", size.name());
                    EventBus.getDefault().post(new UpdateWebViewConfigEvent());
                    break;
                }
                break;
            }

            case com.jallenia.ubrowser.R.id.dl_ws_cb_s:
                if (isChecked) {
                    // Sets the box and label color directly instead of through
                    // PayCodes.applyTextColorAndChecked as the other cases do.
                    dataBinding.smallCheckBox.setChecked(true);
                    dataBinding.smallText.setTextColor(Color.parseColor("#3C77FC"));
                    BrowseFontSizeEnum size = BrowseFontSizeEnum.Min;
                    MMKVUtil.INSTANCE.save("FONT_SIZE", size.name());
                    EventBus.getDefault().post(new UpdateWebViewConfigEvent());
                    break;
                }
                break;

            case com.jallenia.ubrowser.R.id.dl_ws_cb_xL:
                if (isChecked) {
                    TextView text = dataBinding.extraLargeText;
                    String color = "#3C77FC";

                    CheckBox checkBox = dataBinding.extraLargeCheckBox;
                    boolean checked = true;
                    PayCodes.applyTextColorAndChecked(color, text, checkBox, checked);
                    BrowseFontSizeEnum size = BrowseFontSizeEnum.Max;
                    MMKVUtil.INSTANCE.save("FONT_SIZE", size.name());
                    EventBus.getDefault().post(new UpdateWebViewConfigEvent());
                    break;
                }
                break;

        }

    }

}
