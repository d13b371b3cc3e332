/*
 * Stores policy consent in MMKV, runs the configured ad-config loader with the activity's
 * application and OAID, then posts message 1008 to the splash handler.
 */
package unnamed

import com.jallenia.ad.util.MMKVUtil
import com.jallenia.webbrowse.ui.activity.SplashActivity

/**
 * 负责处理用户同意隐私政策后的启动流程。
 *
 * @param activity 当前的 Activity 实例。
 */
class AgreePolicyAction(private val activity: SplashActivity) : () -> Unit {

    override fun invoke() {
        // 1. 保存用户已同意隐私政策的状态到 MMKV
        MMKVUtil.save("isAgreePolicy", true)

        // 2. 若已设置配置加载器则执行加载
        AdTimeUtil.apply {
            // A null adConfigState skips loading, but message 1008 is still sent.
            adConfigState?.load(
                application = activity.application,
                oaid = appOaid,
                activity = activity
            )
        }

        // 3. 发送 Handler 消息
        activity.mHandler.sendEmptyMessage(1008)
    }
}
