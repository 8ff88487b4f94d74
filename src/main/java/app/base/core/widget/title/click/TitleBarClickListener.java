package app.base.core.widget.title.click;

/**
 * Click handler of the user info page: the layout passes the index of the tapped row.
 */
public interface TitleBarClickListener {
    void onClick(int type);
}
