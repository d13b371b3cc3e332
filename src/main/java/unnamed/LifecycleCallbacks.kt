package unnamed

/**
 * None of the five hooks has a default body, so every implementer must define all of them.
 */
interface LifecycleCallbacks {
    fun onAdSdkReady()
    fun onPrivacyConsentNeeded()
    fun onPause()
    fun onInitFinished()
    fun onShowAd()
}
