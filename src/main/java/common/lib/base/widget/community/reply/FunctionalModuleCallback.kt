package common.lib.base.widget.community.reply

/**
 * Clicks on the functional module (comment, reply, like, share, collect) under a post or a reply.
 * Share and collect are not offered for every bean, so they do nothing unless overridden.
 */
interface FunctionalModuleCallback<T> {
    fun onComment(bean: T)
    fun onReply(bean: T)
    fun onLike(bean: T)
    fun onShare(bean: T) {}
    fun onCollect(bean: T) {}
}
