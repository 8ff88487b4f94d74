/*
 * Callback that receives the position of a clicked item.
 */
package app.lib.core.ui.message.reply.listener

interface OnItemClickListener {
    fun onClick(position: Int)//参数为具体item的位置
}
