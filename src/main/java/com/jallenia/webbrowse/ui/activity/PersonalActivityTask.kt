package com.jallenia.webbrowse.ui.activity

import unnamed.AppHub
import unnamed.DispatchersHolder

/**
 * Invoking this launches PersonalRegisterTask on the io dispatcher through AppHub.
 */
class PersonalActivityTask(
    private val activity: PersonalActivity
): () -> Unit {
    override fun invoke() {
        AppHub.launchOn(activity, DispatchersHolder.io, PersonalRegisterTask(activity))
    }
}
