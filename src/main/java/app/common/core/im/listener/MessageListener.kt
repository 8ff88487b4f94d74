/*
 * Receives batches of IM messages and recent-contact entries; entries in either list may be null.
 */
package app.common.core.im.listener

import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact

interface MessageListener {
    fun onMessages(list: List<IMMessage?>)
    fun onRecentContacts(list: List<RecentContact?>)
}
