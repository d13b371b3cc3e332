package unnamed

import com.jallenia.webbrowse.bean.UserBean

/**
 * Implementers return the user bean.
 */
interface UserBeanProvider {
    fun getUserBean() : UserBean
}
