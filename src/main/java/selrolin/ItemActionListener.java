/*
 * Callback reporting an integer action code, the item and its selection state.
 */
package selrolin;

import app.social.DataItem;

public interface ItemActionListener {

    void onItemAction(
            int action, DataItem item, boolean isSelected);
}
