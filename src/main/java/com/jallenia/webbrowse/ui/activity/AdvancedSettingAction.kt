/*
 * Wraps AdvancedSettingActivity.applySettings as a no-argument function that callers can invoke.
 */
package com.jallenia.webbrowse.ui.activity

class AdvancedSettingAction(private val activity: AdvancedSettingActivity) : () -> Unit {
    override fun invoke() {
        activity.applySettings()
    }
}
