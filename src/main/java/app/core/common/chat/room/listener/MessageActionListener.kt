/*
 * One no-argument callback per message menu action, so implementers must track which message the
 * menu was opened for.
 */
package app.core.common.chat.room.listener

interface MessageActionListener {
    fun onCopy()
    fun onCollect()
    fun onTranslate()
    fun onQuote()
    fun onReply()
    fun onDelete()
    fun onRecall()
    fun onReport()
    fun onShutUp()
    fun onKit()
    fun onNotMine()
    fun onManage()
}
