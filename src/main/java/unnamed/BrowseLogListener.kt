package unnamed

import com.jallenia.webbrowse.db.BrowseLogBean

/**
 * 浏览器的浏览记录事件
 */
interface BrowseLogListener {

    /**
     * 浏览记录
     */
    fun onBrowseLog(log: BrowseLogBean)

    /**
     * 搜索关键词
     */
    fun onSearchKeyword(keyword: String)
}
