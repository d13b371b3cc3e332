/*
 * Saves the switch state under "slidekeyback" before posting UpdateWebViewConfigEvent, so
 * subscribers that read the stored value see the new one.
 */
package unnamed;

import android.widget.CompoundButton;

import com.jallenia.ad.util.MMKVUtil;

/**
 * 滑动关闭
 */
public final class SlideKeyBackSwitchListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MMKVUtil mmkv = MMKVUtil.INSTANCE;
        mmkv.save("slidekeyback", isChecked);
        EventBus.getDefault().post(new UpdateWebViewConfigEvent());
    }
}
