/*
 * Fills the about screen: it titles the shared top bar, makes its back icon close the screen and
 * shows the app version. It then loads an extra-info list into the layout, and each tapped item
 * opens in WebViewActivity. The loader runs on lifecycleScope and takes its app id and channel
 * from the ad config provider.
 */
package com.jallenia.webbrowse.ui.activity

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.config.AdConfigProvider
import com.jallenia.webbrowse.databinding.ActivityAboutUsBinding
import com.jallenia.webbrowse.ui.base.BaseActivity
import com.jallenia.webbrowse.ui.base.WebViewActivity
import com.hncj.android.extrainfo.ExtraInfoLayout
import com.hncj.android.extrainfo.ExtraInfoLoader
import unnamed.AppConfig

class AboutUsActivity:BaseActivity<ActivityAboutUsBinding>(){
    companion object {
        const val ZERO_FLAG = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_about_us
    }

    override fun initView() {
        with(mDataBinding){
            // The title view id comes from the ad module's resources, while the back icon id comes
            // from the app's own R.
            top.findViewById<TextView>(com.jallenia.ad.R.id.tv_title).text = "关于我们"
            //返回事件
            top.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
                finish()
            }
            // With versionName 1.2 and buildCode 34 this reads v1.2-34-V6.
            tvAppVersion.text = "v${AppConfig.versionName}-${AppConfig.buildCode}-V6" //设置版本
            
        }

        //扩展内容
        ExtraInfoLoader(mDataBinding.extraInfoLayout).load(
            scope = lifecycleScope,
            onItemClick = { info: ExtraInfoLayout.ExtraInfo ->
                val intent = Intent(this@AboutUsActivity, WebViewActivity::class.java)
                intent.putExtra("url", info.link)
                startActivity(intent)
            },
            appId = AdConfigProvider.providerLazy().ieAppId(),
            channel = AdConfigProvider.providerLazy().ieChannelCode()
        )
    }

    override fun initDataObserver() {

    }

}
