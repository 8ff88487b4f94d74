package appcore.support.core.ui.item.action.listener;

/**
 * Click handler of a game comment row: the layout passes the action of the tapped view.
 */
public interface ActionClickListener {
    void onClick(int type);
}
