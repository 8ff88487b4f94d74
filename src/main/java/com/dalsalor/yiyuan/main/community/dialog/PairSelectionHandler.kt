/*
 * Passes the chosen pair to the dialog's reward callback, then dismisses it.
 */
package com.dalsalor.yiyuan.main.community.dialog

internal fun handlePairSelection(dialog: CommunityRewardDialog, pair: Pair<*, *>) {
    dialog.onRewardSelected?.invoke(pair)
    dialog.dismissAllowingStateLoss()
}
