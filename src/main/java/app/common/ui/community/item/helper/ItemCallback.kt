/*
 * Callbacks for an item's life in a view: bind, attach to the window, detach and recycle, each
 * given the item's data.
 */
package app.common.ui.community.item.helper

interface ItemCallback<T> {

    /**
     * 绑定数据
     *
     */
    fun onBind(data: T)

    /**
     * 视图attach到window
     *
     */
    fun onAttached(data: T)

    /**
     * 视图从window上detach
     *
     */
    fun onDetached(data: T)

    /**
     * 回收视图
     *
     */
    fun onRecycled(data: T)

}
