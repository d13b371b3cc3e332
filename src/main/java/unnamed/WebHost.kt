/*
 * Two host contracts: WebHostCallback's handleClick, and WebHost, which adds openInNewWindow and
 * receives both the current page and the new one.
 */
package unnamed

import com.jallenia.webbrowse.ui.fragment.WebFragment

/** The activity that stacks web pages; a page asks it to open a link in a new page. */
interface WebHost : WebHostCallback {
    fun openInNewWindow(current: WebFragment, newFragment: WebFragment)
}

/** The page's menu button asks its host to open the browser menu. */
interface WebHostCallback {
    fun handleClick()
}
