package app.base.ui.view.click.handler;

/**
 * Click handler of the mine page: the layout passes the type of the tapped entry.
 */
public interface TypeClickHandler {
    void onClick(int type);
}
