/*
 * Callback pair that reports when the whole app moves to the foreground or the background.
 */
package com.jallenia.webbrowse.config

interface AppStateListener {

    fun onForeground()

    fun onBackground()
}
