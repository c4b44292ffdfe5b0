/*
 * Callback that receives a FriendItem wrapping a tapped friend, as FriendViewHolder sends it.
 */
package app.emoji;

import com.pridalor.core.model.items.FriendItem;

public interface FriendItemClickListener {
    void onItemClick(FriendItem item);
}
