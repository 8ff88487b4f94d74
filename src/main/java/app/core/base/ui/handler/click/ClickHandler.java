package app.core.base.ui.handler.click;

/**
 * Click handler of a data-bound screen: the layout passes the position of the tapped item.
 */
public interface ClickHandler {
    void onClick(int type);
}
