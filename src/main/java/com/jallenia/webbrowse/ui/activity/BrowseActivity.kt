package com.jallenia.webbrowse.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.jallenia.ad.util.MMKVUtil
import com.jallenia.ubrowser.R
import com.jallenia.webbrowse.bean.SearchEngineEnum
import com.jallenia.webbrowse.databinding.ActivityBrowseBinding
import com.jallenia.webbrowse.dialog.SearchDialog
import com.jallenia.webbrowse.dialog.WebSetDialog
import com.jallenia.webbrowse.ui.base.BaseActivity
import com.jallenia.webbrowse.ui.fragment.WebFragment
import unnamed.WebHost

/**
 * The in-app browser: a stack of WebFragment pages in llWebContent. Back closes the top page, and
 * the last one closes the activity. MMKV "isNormal" is false while it is open, so a crash leaves
 * the last page to be offered again at the next start.
 */
class BrowseActivity : BaseActivity<ActivityBrowseBinding>(), WebHost {
    private val pages = ArrayList<WebFragment>()
    private var searchDialog: SearchDialog? = null
    private var webSetDialog: WebSetDialog? = null

    companion object {
        /** Search URL prefix of each engine; the encoded query is appended. */
        @JvmField
        val SEARCH_ENGINE_MAP: Map<SearchEngineEnum, String> = mapOf(
            SearchEngineEnum.Headline to "https://so.toutiao.com/search?keyword=",
            SearchEngineEnum.Baidu to "https://m.baidu.com/s?word=",
        )

        /** Opens url as it is. */
        @JvmStatic
        fun start(context: Context, url: String) = open(context, url, false)

        /** Opens text as a URL when it is one, else as a search with the engine of MMKV "searchEngine". */
        @JvmStatic
        fun startSearch(context: Context, text: String) {
            val isUrl = text.startsWith("http://") || text.startsWith("https://")
            val engine = SearchEngineEnum.valueOf(MMKVUtil.get("searchEngine", "Headline") as String)
            open(context, if (isUrl) text else SEARCH_ENGINE_MAP[engine] + Uri.encode(text), true)
        }

        private fun open(context: Context, url: String, isMainUrl: Boolean) {
            val intent = Intent(context, BrowseActivity::class.java)
                .putExtra("url", url)
                .putExtra("isMainUrl", isMainUrl)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_browse

    override fun initView() {
        MMKVUtil.save("isNormal", false)
        mDataBinding.llButSearch.setOnClickListener { onActionClick() }
        mDataBinding.butBrowseSearch.setOnClickListener { onActionClick() }
        val first = WebFragment.Factory.newInstance(
            intent.getStringExtra("url").orEmpty(),
            intent.getBooleanExtra("isMainUrl", false)
        )
        pages.add(first)
        supportFragmentManager.beginTransaction().add(R.id.ll_web_content, first).commit()
    }

    override fun initDataObserver() {}

    /** The page title shown in the search bar. */
    fun updateTitle(title: String) {
        mDataBinding.searchTitle.text = title
    }

    /** The search bar opens the search dialog for a new query. */
    fun onActionClick() {
        val dialog = searchDialog ?: SearchDialog(this).also { searchDialog = it }
        if (!dialog.isShowing) {
            dialog.show(supportFragmentManager, "browseSearchDialog")
            dialog.bindQuery(null, false)
        }
    }

    /** A page's menu button: the browser menu. */
    override fun handleClick() {
        val dialog = webSetDialog ?: WebSetDialog(this).also { webSetDialog = it }
        if (!dialog.isShowing) dialog.show(supportFragmentManager, "webSetDialog")
    }

    override fun openInNewWindow(current: WebFragment, newFragment: WebFragment) {
        pages.add(newFragment)
        supportFragmentManager.beginTransaction()
            .hide(current)
            .add(R.id.ll_web_content, newFragment)
            .commit()
    }

    override fun onBackPressed() {
        if (pages.lastOrNull()?.agentWeb?.back() == true) return
        if (pages.size > 1) {
            val top = pages.removeAt(pages.size - 1)
            supportFragmentManager.beginTransaction().remove(top).show(pages.last()).commit()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        if (isFinishing) MMKVUtil.save("isNormal", true)
        super.onDestroy()
    }
}
