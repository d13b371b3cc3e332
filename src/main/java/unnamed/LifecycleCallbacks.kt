package unnamed

/**
 * None of the five hooks has a default body, so every implementer must define all of them.
 */
interface LifecycleCallbacks {
    fun onCreate2()
    fun onResume2()
    fun onPause()
    fun onDestroy2()
    fun onShowAd()
}
