package app.common.base.mode

/**
 * 用于切换内容 之前 编辑入口
 *
 */
interface ModeSwitcher {
    fun enterMode()
    fun exitMode()

    /**
     * Sets who is told when this page switches between its two colour modes.
     */
    fun setModeChangeListener(modeDelegate: ModeListener)

    /**
     * 数据切换回调
     */
    interface ModeListener {
        // Listeners get only the resulting state, as the single editAble flag.
        fun changeMode(editAble: Boolean)
    }
}
