package app.base.common.callback

/**
 * The actions of a magnified collected emoji; the positions name the emoji in its group list.
 */
interface MagnifyingEmojiListener {
    /** "Change" was tapped on the emoji. */
    fun onPositionChanged(groupPosition: Int, childPosition: Int)

    /** "Set" was tapped on the emoji. */
    fun onPositionSet(groupPosition: Int, childPosition: Int)
}
