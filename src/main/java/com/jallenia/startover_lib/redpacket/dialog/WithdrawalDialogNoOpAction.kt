/*
 * Gives a () -> Unit callback that performs no work when invoked.
 */
package com.jallenia.startover_lib.redpacket.dialog

object WithdrawalDialogNoOpAction : () -> Unit {
    override fun invoke() {}
}
