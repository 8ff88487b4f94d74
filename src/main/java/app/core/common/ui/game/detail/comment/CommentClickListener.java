package app.core.common.ui.game.detail.comment;

/**
 * Click handler of a comment reply row: the layout passes the action of the tapped view.
 */
public interface CommentClickListener {
    void onClick(int type);
}
