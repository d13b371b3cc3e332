/*
 * Presents every browser setting stored in MMKV and wires each row to the dialog, page or handler
 * object that edits it. initView attaches all listeners first and then calls refreshSettings. The
 * five switches save their key directly on every change. The dialog fields and the refresh and
 * label methods are public, so the handler objects that receive this activity can reach them.
 */
package com.jallenia.webbrowse.ui.activity

import android.app.Dialog
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.bean.BrowserIdentityEnum
import com.jallenia.webbrowse.bean.RotatingScreenEnum
import com.jallenia.webbrowse.databinding.ActivitySettingBinding
import com.jallenia.webbrowse.ui.base.BaseActivity
import unnamed.AdvancedSettingsClickHandler
import unnamed.BrowserIdentityDialogClick
import unnamed.DispatchingClickListener
import unnamed.FeedBackClickListener
import unnamed.FontSizeDialog
import unnamed.PolicyClickListener
import unnamed.RotateScreenDialog
import unnamed.SettingAccountClickHandler
import unnamed.SettingCleanClickListener
import unnamed.SettingsResetClickHandler
import unnamed.SlideKeyBackSwitchListener
import unnamed.WarehouseMembers7
import unnamed.throttleClick

/**
 * Settings screen. Every value lives in MMKV; the rows open the dialogs and pages that change it,
 * the switches write their key at once.
 */
class SettingActivity : BaseActivity<ActivitySettingBinding>() {

    /** The dialogs last opened from this screen. */
    var fontSizeDialog: Dialog? = null
    var rotateDialog: Dialog? = null
    var browserIdDialog: Dialog? = null
    var resetDialog: Dialog? = null

    override fun getLayoutId(): Int = R.layout.activity_setting

    override fun initView() {
        with(mDataBinding) {
            topDivider.findViewById<TextView>(com.jallenia.ad.R.id.tv_title).text = "设置"
            // Inside with(mDataBinding) a plain this is the binding, so the activity has to be
            // named as this@SettingActivity.
            topDivider.findViewById<ImageView>(R.id.iv_back).setOnClickListener(DispatchingClickListener(13, this@SettingActivity))
            fourteenthRow.throttleClick(FontSizeDialog(this@SettingActivity))
            thirteenthRow.throttleClick(RotateScreenDialog(this@SettingActivity))
            fourthRow.throttleClick(BrowserIdentityDialogClick(this@SettingActivity))
            tenthRow.throttleClick(PolicyClickListener(this@SettingActivity))
            eleventhRow.throttleClick { open(PrivacySettingActivity::class.java) }
            fifthRow.throttleClick { open(ClearInternetActivity::class.java) }
            ninthRow.throttleClick(SettingCleanClickListener(this@SettingActivity))
            twelfthRow.throttleClick { withdrawPrivacyConsent() }
            // Unlike the rows that are given one listener object, these two handlers are built
            // anew on every tap and invoked with the tapped view.
            thirdRow.throttleClick { AdvancedSettingsClickHandler(this@SettingActivity).invoke(it) }
            sixthRow.throttleClick { open(DefaultBrowserActivity::class.java) }
            firstRow.throttleClick(SettingAccountClickHandler(this@SettingActivity))
            seventhRow.throttleClick(FeedBackClickListener(this@SettingActivity))
            secondRow.throttleClick { open(AboutUsActivity::class.java) }
            secondText.throttleClick { SettingsResetClickHandler(this@SettingActivity).invoke(it) }
            firstSwitch.setOnCheckedChangeListener(SlideKeyBackSwitchListener())
            // These four switches write under the same keys that refreshSettings reads, so a key
            // renamed in one place has to be renamed in the other.
            secondSwitch.setOnCheckedChangeListener { _, checked -> MMKVUtil.save("quicklyOpenCopyUrl", checked) }
            thirdSwitch.setOnCheckedChangeListener { _, checked -> MMKVUtil.save("startupOpenPage", checked) }
            fourthSwitch.setOnCheckedChangeListener { _, checked -> MMKVUtil.save("quickExit", checked) }
            fifthSwitch.setOnCheckedChangeListener { _, checked -> MMKVUtil.save("turnPages", checked) }
        }
        // Runs last in initView. Because the switches are set without firing their listeners,
        // loading the stored values here never writes them back to MMKV.
        refreshSettings()
    }

    override fun initDataObserver() {
    }

    private fun open(page: Class<*>) = startActivity(Intent(this, page))

    /** Shows the stored values: the two labels and the five switches (without firing their listeners). */
    fun refreshSettings() {
        showBrowserIdentityLabel()
        showRotationLabel()
        // The defaults apply only when a key was never written: slidekeyback, quicklyOpenCopyUrl
        // and startupOpenPage default to true, quickExit and turnPages to false. The casts expect
        // each key to hold a Boolean.
        mDataBinding.firstSwitch.setCheckedImmediatelyNoEvent(MMKVUtil.get("slidekeyback", true) as Boolean)
        mDataBinding.secondSwitch.setCheckedImmediatelyNoEvent(MMKVUtil.get("quicklyOpenCopyUrl", true) as Boolean)
        mDataBinding.thirdSwitch.setCheckedImmediatelyNoEvent(MMKVUtil.get("startupOpenPage", true) as Boolean)
        mDataBinding.fourthSwitch.setCheckedImmediatelyNoEvent(MMKVUtil.get("quickExit", false) as Boolean)
        mDataBinding.fifthSwitch.setCheckedImmediatelyNoEvent(MMKVUtil.get("turnPages", false) as Boolean)
    }

    /** Browser identity label (after the identity dialog closes). */
    fun showBrowserIdentityLabel() {
        // The stored text must be a BrowserIdentityEnum name, with Android when nothing is stored;
        // valueOf throws IllegalArgumentException for any other text. The when covers every
        // constant, so it needs no else.
        mDataBinding.firstText.text = when (BrowserIdentityEnum.valueOf(MMKVUtil.get("browserIdentity", "Android") as String)) {
            BrowserIdentityEnum.Android -> "安卓"
            BrowserIdentityEnum.iPhone -> "iPhone"
            BrowserIdentityEnum.PC -> "电脑"
        }
    }

    /** Screen rotation label (after the rotation dialog closes). */
    fun showRotationLabel() {
        // Same pattern for the rotation key, with LockPortrait when nothing is stored.
        mDataBinding.thirdText.text = when (RotatingScreenEnum.valueOf(MMKVUtil.get("rotatingScreen", "LockPortrait") as String)) {
            RotatingScreenEnum.FollowerSystem -> "跟随系统"
            RotatingScreenEnum.LockPortrait -> "锁定竖屏"
            RotatingScreenEnum.LockLandscape -> "锁定横屏"
        }
    }

    /** After confirming, the privacy agreement counts as not given and the app closes; the next start asks again. */
    private fun withdrawPrivacyConsent() {
        WarehouseMembers7.showConfirmDialog(this, "撤回隐私授权", "撤回后将退出应用，再次使用需重新同意用户协议和隐私政策") {
            // The flag is written first; finishAffinity then closes every activity of this task
            // below this one as well, so the user leaves the app, not just this screen.
            MMKVUtil.save("isAgreePolicy", false)
            finishAffinity()
        }
    }
}
