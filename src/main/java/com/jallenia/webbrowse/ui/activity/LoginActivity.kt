/*
 * Login screen. initView fills the tip text and wires a WeChat button that sends an authorization
 * request only when the agreement box is ticked and WeChat is installed. It also turns two slices
 * of the agreement string into links. The LoginEvent handler, which receives events on the main
 * thread, holds a bind call made on the IO dispatcher. That call posts a code, a device id and a
 * channel, then stores the token and user data and closes the screen on success.
 */
package com.jallenia.webbrowse.ui.activity

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.databinding.ActivityLoginBinding
import com.jallenia.webbrowse.net.getApi
import com.jallenia.webbrowse.ui.base.BaseActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.util.HashMap
import java.util.UUID
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActionClickListener
import unnamed.App
import unnamed.AppConfig
import unnamed.AppHub
import unnamed.IoDispatcherHolder
import unnamed.Logger
import unnamed.LoginEvent
import unnamed.StringFormatter
import unnamed.ToastUtils2
import unnamed.UserAgreementSpan
import unnamed.UserInfoStore
import unnamed.WebLinkSpan
import unnamed.logError
import unnamed.setThrottledClick

class LoginActivity : BaseActivity<ActivityLoginBinding>() {

    companion object {
        const val PLACEHOLDER_CODE = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun initDataObserver() {

    }

    override fun initView() {
        mDataBinding.backIcon.setOnClickListener(ActionClickListener(5, this))
        // The login tip is a format string whose placeholder gets the app name.
        val loginTips = String.format(getString(R.string.string_login_txt), getString(com.qq.e.R.string.app_name))
        mDataBinding.tipsText.text = loginTips
        //微信登录
        mDataBinding.tvWxLogin.setThrottledClick(2000L) {
            //判断微信是否安装了
            if (mDataBinding.agreeCheckBox.isChecked) {
                // The API object is created and registered again on every accepted tap, not
                // cached.
                val wxapi = WXAPIFactory.createWXAPI(App.appContext, "", true).apply {
                    registerApp("")
                }
                if (wxapi.isWXAppInstalled) {
                    // sendReq only hands the request to WeChat, and this click handler does not
                    // wait for a reply.
                    val req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    req.state = "login"
                    wxapi.sendReq(req)
                } else {
                    ToastUtils2.showToast("您尚未安装微信")
                }
            } else {
                // An unticked agreement box stops the flow here, before any WeChat object is
                // created.
                ToastUtils2.showToast(getText(R.string.agreement_dialog_context21))
            }
        }

        val userAgreementUrl = StringFormatter.buildUrl("http://agreement.example/service?appId=YOUR_APP_ID&aliasCode=", AppConfig.aliasCode)
        val privacyPolicyUrl = StringFormatter.buildUrl("http://agreement.example/policy?appId=YOUR_APP_ID&aliasCode=", AppConfig.aliasCode)
        val builder = SpannableStringBuilder(getString(R.string.agreement_dialog_context4))
        // The spans cover fixed character ranges [5, 11) and [12, 18) of the agreement string, so
        // rewording that string moves the links onto other text.
        builder.setSpan(UserAgreementSpan(this, userAgreementUrl), 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod routes taps on the TextView to any clickable spans in its text;
        // without it the links would not react.
        mDataBinding.agreementText.movementMethod = LinkMovementMethod.getInstance()
        builder.setSpan(WebLinkSpan(this, privacyPolicyUrl), 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mDataBinding.agreementText.text = builder
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LoginEvent) {
        if ("".isNotEmpty()) {
            // The network work is launched on the IO dispatcher, so the main-thread subscriber
            // returns at once.
            AppHub.launchOn(this, IoDispatcherHolder.io) {
                // runCatching covers both building the map and the API call, so any exception from
                // either ends in the failure toast.
                runCatching {
                    val map = HashMap<String, String>()
                    map["code"] = ""
                    // A fresh random UUID is sent each time, so the device id differs on every
                    // bind request.
                    map["deviceId"] = UUID.randomUUID().toString()
                    // The ROM checks run in order and the first match picks the code; any ROM not
                    // listed gets "000".
                    map["realChannel"] = when {
                        Logger.isRom("EMUI") -> {
                            "004"
                        }

                        Logger.isRom("MIUI") -> {
                            "003"
                        }

                        Logger.isRom("OPPO") -> {
                            "001"
                        }

                        Logger.isRom("VIVO") -> {
                            "002"
                        }

                        else -> {
                            "000"
                        }
                    }
                    getApi().doBindWechat(map)
                }.onSuccess {
                    ToastUtils2.showToast("登录成功")
                    // The token is saved first, then the whole user object from the same response.
                    UserInfoStore.saveToken(App.appContext, it.data.token)
                    UserInfoStore.saveUserBean(App.appContext, it.data)
                    ">>>it id==${it.data.id}".logError()
                    ">>>it headimgurl==${it.data.headimgurl}".logError()
                    ">>>it nickname==${it.data.nickname}".logError()
                    // Only a successful bind closes the screen, while a failure keeps it open so
                    // the user can retry.
                    finish()
                }.onFailure {
                    ToastUtils2.showToast("登录失败，请重试")
                }
            }
        }
    }

}

// The code above names the WeChat login view differently from the binding.
private val ActivityLoginBinding.tvWxLogin get() = wxLoginText
