package common.core.util.callback

/**
 * What the comment manager sheet (CommentManagerDialog) reports: delete (item 1) or edit (item 0,
 * which reopens the comment editor).
 */
interface CommentManagerListener {
    fun delComment()

    fun onReport()
}
