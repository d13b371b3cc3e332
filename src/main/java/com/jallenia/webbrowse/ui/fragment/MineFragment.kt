/*
 * A profile and settings page that keeps three switches in MMKV: night mode under "nightPattern",
 * traceless mode under "tracelessMode" and the image mode under "nullImage". Each click writes the
 * store first, then a refresh method reads the store again and relabels the entry, so the labels
 * always follow the stored value rather than in-memory state. The avatar and name come from the
 * user bean in initView and again on every onResume. The other entries start activities, and
 * lazyLoad starts a feed ad.
 */
package com.jallenia.webbrowse.ui.fragment

import android.content.Intent
import android.graphics.drawable.Drawable
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.content.res.AppCompatResources
import com.bumptech.glide.Glide
import com.jallenia.ad.SQAdBridge
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.bean.NullImageModeEnum
import com.jallenia.webbrowse.databinding.FragmentMineBinding
import com.jallenia.webbrowse.ui.activity.CleanActivity
import com.jallenia.webbrowse.ui.activity.CollectionHistoryActivity
import com.jallenia.webbrowse.ui.activity.DownloadActivity
import com.jallenia.webbrowse.ui.activity.LoginActivity
import com.jallenia.webbrowse.ui.activity.SettingActivity
import com.jallenia.webbrowse.ui.base.BaseFragment
import unnamed.NullImageModeDialog
import unnamed.WebFileUtils
import unnamed.getUserBean
import unnamed.throttleClick

class MineFragment : BaseFragment<FragmentMineBinding>() {

    /**
     * A cached copy of the stored traceless flag that only refreshTracelessMode writes. The click
     * handler reads it to work out the new value, so refreshTracelessMode(false) runs before the
     * listener is attached.
     */
    private var tracelessEnabled = false
    /**
     * This is lazy so that requireActivity is first called in lazyLoad, once the fragment is
     * attached.
     */
    private val adBridge by lazy { SQAdBridge(requireActivity()) }

    companion object {
        const val DEFAULT_TYPE = 0
    }

    override fun getLayoutId(): Int = R.layout.fragment_mine

    override fun initView() {
        if (arguments != null) {
            requireArguments().getInt("TYPE_KEY", -1)
        }
        // Each entry gets a start drawable that is a vector tinted black by
        // WebFileUtils.createTintedVector; the top, end and bottom drawables stay empty.
        mDataBinding.tvNight.setCompoundDrawablesWithIntrinsicBounds(
            WebFileUtils.createTintedVector(
                resources,
                R.drawable.ic_night,
                com.jallenia.ad.R.color.black
            ), null, null, null
        )
        mDataBinding.tvNocache.setCompoundDrawablesWithIntrinsicBounds(
            WebFileUtils.createTintedVector(
                resources,
                R.drawable.ic_nocache,
                com.jallenia.ad.R.color.black
            ), null, null, null
        )
        mDataBinding.tvPicture.setCompoundDrawablesWithIntrinsicBounds(
            WebFileUtils.createTintedVector(
                resources,
                R.drawable.ic_picture,
                com.jallenia.ad.R.color.black
            ), null, null, null
        )
        mDataBinding.tvHistory.setCompoundDrawablesWithIntrinsicBounds(
            WebFileUtils.createTintedVector(
                resources,
                R.drawable.ic_collection,
                com.jallenia.ad.R.color.black
            ), null, null, null
        )
        mDataBinding.tvDownload.setCompoundDrawablesWithIntrinsicBounds(
            WebFileUtils.createTintedVector(
                resources,
                R.drawable.ic_download,
                com.jallenia.ad.R.color.black
            ), null, null, null
        )
        mDataBinding.ivSettings.setImageDrawable(
            WebFileUtils.createTintedVector(
                resources,
                R.drawable.ic_settings,
                com.jallenia.ad.R.color.black
            )
        )
        // This sets the label and background from the stored mode before any click can happen.
        updateNightModeView()
        mDataBinding.tvNight.throttleClick {
            val activity = requireActivity()
            // The toggle goes by AppCompat's current default mode, not the stored one. Follow
            // system, unspecified and no all switch to night, yes switches to day, and any other
            // value changes nothing.
            when (AppCompatDelegate.getDefaultNightMode()) {
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM,
                AppCompatDelegate.MODE_NIGHT_UNSPECIFIED,
                AppCompatDelegate.MODE_NIGHT_NO,
                    -> {
                    // The mode is set, saved and the activity recreated together, so AppCompat,
                    // the store and the shown theme agree.
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    MMKVUtil.save("nightPattern",AppCompatDelegate.MODE_NIGHT_YES)
                    activity.recreate()
                }

                AppCompatDelegate.MODE_NIGHT_YES -> {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    MMKVUtil.save("nightPattern",AppCompatDelegate.MODE_NIGHT_NO)
                    activity.recreate()
                }
            }
            // Relabels this instance's views from the value just saved.
            updateNightModeView()
        }

        refreshTracelessMode(false)
        mDataBinding.tvNocache.throttleClick {
            // The new value is the inverse of the cache. refreshTracelessMode then reads it back
            // from the store and shows the matching toast.
            val enabled = !tracelessEnabled
            MMKVUtil.save("tracelessMode", enabled)
            refreshTracelessMode(true)
        }

        updateNullImageLabel()
        mDataBinding.tvPicture.throttleClick {
            val activity = requireActivity()
            // The mode is stored as the enum constant's name and defaults to AllImage. valueOf
            // throws if the stored string matches no constant.
            val nullImageMode = MMKVUtil.get("nullImage", NullImageModeEnum.AllImage.name) as String
            // The lambda given to the dialog reads the store again to relabel the entry.
            NullImageModeDialog.show(activity, NullImageModeEnum.valueOf(nullImageMode)) {
                updateNullImageLabel()
            }

        }


        mDataBinding.tvHistory.throttleClick {
            val activity = requireActivity()
            val intent = Intent(activity, CollectionHistoryActivity::class.java)
            // CollectionHistoryActivity receives PAGE_KEY 0.
            intent.putExtra("PAGE_KEY", 0)
            activity.startActivity(intent)
        }
        mDataBinding.ivSettings.throttleClick {
            startActivity(Intent(requireContext(), SettingActivity::class.java))
        }
        mDataBinding.tvSearch.throttleClick {
            startActivity(Intent(requireContext(), CleanActivity::class.java))
        }

        mDataBinding.tvDownload.throttleClick {
            val activity = requireActivity()
            DownloadActivity.start(activity)
        }

        mDataBinding.ivHead.throttleClick {
            // Login opens only when bindWechat is not 1; tapping the avatar does nothing for a
            // bound user.
            if (requireContext().getUserBean().bindWechat != 1)
                startActivity(
                    Intent(
                        requireContext(),
                        LoginActivity::class.java
                    )
                )
        }


        mDataBinding.tvSearch.throttleClick {
            startActivity(
                Intent(
                    requireContext(),
                    CleanActivity::class.java
                )
            )
        }

        // This first fill of the avatar and name is repeated in onResume.
        refreshProfileView()

    }

    override fun initDataObserver() {

    }

    override fun lazyLoad() {


        // The feed ad is hosted in the binding's adContainer and starts in lazyLoad rather than in
        // initView.
        adBridge.startFeed(
            requireActivity(),
            mDataBinding.adContainer
        )
    }

    /**
     * Reads the stored flag, updates the cache and labels the entry with the mode a click would
     * switch to. When enabled it shows 正常模式, otherwise 无痕模式. Only clicks pass true, so the first
     * load shows no toast.
     */
    fun refreshTracelessMode(showToast: Boolean) {
        tracelessEnabled = MMKVUtil.get("tracelessMode", false) as Boolean
        if (tracelessEnabled) {
            if (showToast) showToast("已开启无痕模式")
            mDataBinding.tvNocache.text = "正常模式"
        } else {
            if (showToast) showToast("已关闭无痕模式")
            mDataBinding.tvNocache.text = "无痕模式"
        }
    }

    fun updateNullImageLabel() {
        // Each of the three constants gets a label. The when is exhaustive, so adding a constant
        // needs a branch here.
        when (NullImageModeEnum.valueOf(MMKVUtil.get("nullImage", NullImageModeEnum.AllImage.name) as String)) {
            NullImageModeEnum.AllImage -> mDataBinding.tvPicture.text = "有图模式"
            NullImageModeEnum.NullImage -> mDataBinding.tvPicture.text = "无图模式"
            NullImageModeEnum.MoveData -> mDataBinding.tvPicture.text = "数据无图"
        }
    }

    fun updateNightModeView() {
        // The default is MODE_NIGHT_NO, whose AppCompat value is 1, so this branch is day mode and
        // the label names night as the next mode. MODE_NIGHT_YES (2), or any other stored value,
        // takes the else branch with the dark background.
        val nightMode = MMKVUtil.get("nightPattern", AppCompatDelegate.MODE_NIGHT_NO) as Int
        if (nightMode == 1) {
            mDataBinding.tvNight.text = "夜间模式"

            val drawable: Drawable? = AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.shape_feedback_small_et
            )
            // The function block's background follows the mode: shape_feedback_small_et for day,
            // the _black variant otherwise.
            mDataBinding.functionLayout.background = drawable
        } else {
            val drawable: Drawable? = AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.shape_feedback_small_et_black
            )
            mDataBinding.functionLayout.background = drawable
            mDataBinding.tvNight.text = "日间模式"
        }
    }

    fun refreshProfileView() {
        // A bindWechat of 1 marks a bound user; any other value shows the default avatar and the
        // login prompt.
        if (requireContext().getUserBean().bindWechat != 1) {
            mDataBinding.ivHead.setImageResource(R.mipmap.ic_default)
            mDataBinding.loginText.text = "点击登录"
            mDataBinding.tipsText.text = "写一个性签名来代表你吧…"
        } else {
            // Glide center-crops headimgurl into the avatar and shows ic_default if the load
            // fails.
            Glide.with(requireContext())
                .load(requireContext().getUserBean().headimgurl)
                .centerCrop()
                .error(R.mipmap.ic_default)
                .into(mDataBinding.ivHead)
            mDataBinding.loginText.text = requireContext().getUserBean().nickname
            mDataBinding.tipsText.text = "查看个人主页"
        }
    }

    override fun onResume() {
        super.onResume()

       // Runs on every resume, so returning from LoginActivity shows the new profile state.
       refreshProfileView()
    }


}

// The code above names these views differently from the binding.
private val FragmentMineBinding.tvNight get() = nightText
private val FragmentMineBinding.tvNocache get() = noCacheText
private val FragmentMineBinding.tvPicture get() = pictureText
private val FragmentMineBinding.tvHistory get() = historyText
private val FragmentMineBinding.tvDownload get() = downloadText
private val FragmentMineBinding.ivSettings get() = settingsIcon
private val FragmentMineBinding.tvSearch get() = searchText
private val FragmentMineBinding.ivHead get() = headImage
