/*
 * Click, menu-click and long-click callbacks for IRLGroupItem rows, each passing the row's list
 * position.
 */
package app.ui.friends;

import app.ui.items.IRLGroupItem;

public interface OnItemActionListener {
    void onItemClick(int position, IRLGroupItem item);
    void onItemMenuClick(int position, IRLGroupItem item);
    void onItemLongClick(int position, IRLGroupItem item);
}
