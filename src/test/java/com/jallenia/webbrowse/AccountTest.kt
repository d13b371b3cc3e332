/*
 * Drives the login screen and the sign-out path through Robolectric activities against a local
 * stub backend. Before each test the cached token and user are cleared and the backend is started,
 * so every test begins as a logged-out client. The first test follows the agreement link, then the
 * WeChat button's gate on the agreement checkbox, then the back icon. The second logs in, walks
 * from account management to the personal page and checks that signing out replaces the guest
 * token both on the device and at the server.
 */
package com.jallenia.webbrowse

import android.content.Context
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import com.jallenia.AppTestSupport
import com.jallenia.stub.backend.BackendServer
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.ui.activity.AccountManagementActivity
import com.jallenia.webbrowse.ui.activity.LoginActivity
import com.jallenia.webbrowse.ui.activity.PersonalActivity
import com.jallenia.webbrowse.ui.base.WebViewActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.UserInfoStore
import unnamed.login
import java.time.Duration

/** The login screen and signing out (personal page, account management). */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @Before
    fun reset() {
        // Both caches live for the whole process, so a login in one test would carry into the next
        // without this reset.
        UserInfoStore.cachedToken = null
        UserInfoStore.cachedUserBean = null
        AppTestSupport.startBackend()
    }

    @Test
    fun loginScreenBackAgreementLinkAndWechatGate() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val text = login.mDataBinding.agreementText.text as Spanned
        // Calls the span's onClick directly instead of simulating a touch at its position in the
        // text.
        text.getSpans(0, text.length, ClickableSpan::class.java).first().onClick(login.mDataBinding.agreementText)
        val web = shadowOf(login).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertTrue(web.getStringExtra("url")!!.startsWith("http://agreement.example/service"))

        login.mDataBinding.wxLoginText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // While the checkbox is unticked, the WeChat button only shows the must-agree toast and
        // goes no further.
        assertEquals(login.getString(R.string.agreement_dialog_context21), ShadowToast.getTextOfLatestToast())
        login.mDataBinding.agreeCheckBox.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000)) // the button's click interval
        login.mDataBinding.wxLoginText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // No WeChat app is installed under Robolectric, so getting past the gate ends in the
        // not-installed toast.
        assertEquals("您尚未安装微信", ShadowToast.getTextOfLatestToast())

        login.mDataBinding.backIcon.performClick()
        assertTrue(login.isFinishing)
    }

    @Test
    fun logOutRegistersNewGuestAndClosesPersonalPage() {
        // Logs in as a guest through the app's login function with empty callbacks, which leaves a
        // token in UserInfoStore.
        runBlocking { login({}, {}) }
        val oldToken = UserInfoStore.cachedToken
        assertNotNull(BackendServer.user(oldToken))

        val account = Robolectric.buildActivity(AccountManagementActivity::class.java).setup().get()
        account.mDataBinding.llLogOut.performClick()
        // Logging out does not sign out at once; it opens the personal page, and that intent is
        // passed on to build the next activity.
        val next = shadowOf(account).nextStartedActivity
        assertEquals(PersonalActivity::class.java.name, next.component!!.className)

        val personal = Robolectric.buildActivity(PersonalActivity::class.java, next).setup().get()
        personal.mDataBinding.infoText.performClick()
        // Sign-out finishes asynchronously, so settle waits up to 8000 ms for the page to start
        // finishing.
        assertTrue(AppTestSupport.settle(8000) { personal.isFinishing })
        // The toast can appear after the finish, so a short extra wait is given; its result is
        // ignored and the assertion below decides.
        AppTestSupport.settle(500) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast())
        // Reads the token from the user_token preferences instead of the in-memory cache, so the
        // check covers what was persisted.
        val newToken = RuntimeEnvironment.getApplication().getSharedPreferences("user_token", Context.MODE_PRIVATE)
            .getString("user_token", null)
        assertNotEquals(oldToken, newToken)
        assertNotNull(BackendServer.user(newToken))
        assertEquals(android.os.Build.MODEL, BackendServer.user(newToken)!!["model"]) // the device data went along
        assertNull(BackendServer.user(oldToken)) // the old guest was signed out at the server
    }
}
