/*
 * Callback that receives the position of the clicked item.
 */
package app.client.core.ui.home.listener;

public interface OnItemClickListener {

    void onClick(int position);
}
