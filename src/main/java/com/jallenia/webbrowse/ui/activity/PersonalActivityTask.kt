/*
 * Called as a callback, it launches PersonalRegisterTask for the activity on the IO dispatcher.
 */
package com.jallenia.webbrowse.ui.activity

import unnamed.AppHub
import unnamed.IoDispatcherHolder

class PersonalActivityTask(
    private val activity: PersonalActivity
): () -> Unit {
    override fun invoke() {
        AppHub.launchOn(activity, IoDispatcherHolder.io, PersonalRegisterTask(activity))
    }
}
