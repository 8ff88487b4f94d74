package app.base.common.ui.message.reply.handler;

/**
 * Click handler of a message reply row: the layout passes the action of the tapped view.
 */
public interface ItemClickHandler {
    void onClick(int type);
}
