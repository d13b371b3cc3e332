package com.jallenia.startover_lib.base

import androidx.appcompat.app.AppCompatActivity
import unnamed.ResultSupplier

/** Base of the red-packet screens. */
abstract class StartoverBaseActivity : AppCompatActivity() {
    /** Work to run on the activity's UI thread (see unnamed.ActivityUiRunner). */
    fun interface UiAction : ResultSupplier<Unit>
}
