/*
 * Supplies a () -> Unit callback whose invoke has an empty body.
 */
package com.jallenia.startover_lib.redpacket.dialog

object SignAwardDialogNoOpAction : () -> Unit {
    override fun invoke() {}
}
