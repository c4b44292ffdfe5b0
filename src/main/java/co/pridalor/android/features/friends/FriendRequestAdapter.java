/*
 * Shows friend requests in a RecyclerView as a mixed list of person rows, section headers, a
 * see-more row and a load-more placeholder. getItemViewType maps each item's class to a view type
 * code, and onCreateViewHolder turns that code into the matching holder. onBindViewHolder binds
 * the item at a position only when the holder and item kinds agree. The list lives in an
 * AsyncListDiffer that getDiffer hands to the ItemListAdapter base. Person rows forward their
 * button taps to the action handler, and the see-more row gets the supplied callback.
 */
package co.pridalor.android.features.friends;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.PersonActionHandler;
import ui.common.ItemListAdapter;
import app.ui.plans.InviteHeaderViewHolder;
import app.ui.adapters.ItemListViewHolder;
import app.ui.adapters.ItemListViewHolder2;
import app.ui.items.HeaderItem;
import app.ui.items.LoadMoreItem;
import app.ui.items.LoadMorePlaceholder;
import app.social.DataItem;
import people.GeneralizedPerson;

import co.pridalor.android.R;

import com.pridalor.core.domain.entity.FriendStatus;
import com.pridalor.core.model.items.FriendItem;
import com.pridalor.core.model.items.SeeMoreItem;
import com.pridalor.core.model.user.Friend;
import com.pridalor.ui.viewholder.PersonViewHolder;
import com.pridalor.ui.viewholder.PersonViewHolder.Companion.Option;
import com.pridalor.uimodel.ActionTemplate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FriendRequestAdapter extends ItemListAdapter<DataItem, RecyclerView.ViewHolder> {
    public static final Companion Companion = new Companion();
    public static final int SIZE;
    private final PersonActionHandler actionButtonListener;
    private final Context context;
    private final AsyncListDiffer<DataItem> differ;
    private final Function0<Unit> seeMoreFriendRequestsListener;
    private final long userId;

    static {
        SIZE = 8;
    }

    public FriendRequestAdapter(Context context, long userId, PersonActionHandler actionButtonListener, Function0<Unit> seeMoreFriendRequestsListener) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(actionButtonListener, "actionButtonListener");
        Intrinsics.checkNotNullParameter(seeMoreFriendRequestsListener, "seeMoreFriendRequestsListener");
        this.context = context;
        this.userId = userId;
        this.actionButtonListener = actionButtonListener;
        this.seeMoreFriendRequestsListener = seeMoreFriendRequestsListener;
        // Created last, once the other fields are set; it takes this adapter as its update target
        // and the item callback from getDataHolder().
        this.differ = new AsyncListDiffer<>(this, this.getDataHolder());
    }

    /**
     * Codes 0, 1 and 2 mark friend, header and see-more rows. A LoadMoreItem uses its placeholder
     * layout id as the code, and anything else yields -1, which onCreateViewHolder sends to its
     * default branch.
     */
    @Override
    public int getItemViewType(int position) {
        DataItem item = this.getItem(position);
        if(item instanceof FriendItem) {
            return 0;
        }
        if(item instanceof HeaderItem) {
            return 1;
        }
        if(item instanceof SeeMoreItem) {
            return 2;
        }
        return item instanceof LoadMoreItem ? R.layout.placeholder_people_item : -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        DataItem item = this.getItem(position);
        if(holder instanceof PersonViewHolder) {
            // Stays null, meaning no extra option, unless the friend's status is RequestReceived,
            // in which case the row gets Option.REMOVE.
            Option option = null;
            FriendItem friendItem = item instanceof FriendItem ? ((FriendItem)item) : null;
            if(friendItem != null) {
                Friend friend = friendItem.getFriend();
                // A FriendItem with no Friend falls through and leaves the holder unbound.
                if(friend != null) {
                    if(friend.getFriendStatus() == FriendStatus.RequestReceived) {
                        option = Option.REMOVE;
                    }
                    ((PersonViewHolder)holder).bind(GeneralizedPerson.Companion.from(friend, this.userId, null, friend, false), ActionTemplate.FRIENDS, option);
                    return;
                }
            }
        }
        else if(holder instanceof InviteHeaderViewHolder) {
            HeaderItem header = item instanceof HeaderItem ? ((HeaderItem)item) : null;
            if(header != null) {
                // Only the title and false are given directly; the remaining arguments go through
                // bindWithDefaults.
                InviteHeaderViewHolder.bindWithDefaults(((InviteHeaderViewHolder)holder), header.getTitle(), false, null, 6, null);
            }
        }
        else if(holder instanceof SeeMoreViewHolder) {
            SeeMoreItem seeMore = item instanceof SeeMoreItem ? ((SeeMoreItem)item) : null;
            if(seeMore != null) {
                ((SeeMoreViewHolder)holder).bind(seeMore);
            }
        }
        else if(holder instanceof ItemListViewHolder2) {
            // This holder binds only a LoadMorePlaceholder; any other item at the position leaves
            // it as it was.
            LoadMorePlaceholder placeholder = item instanceof LoadMorePlaceholder ? ((LoadMorePlaceholder)item) : null;
            if(placeholder != null) {
                ((ItemListViewHolder2)holder).bind(placeholder);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        Intrinsics.checkNotNullParameter(parent, "parent");
        if(viewType == 0) {
            // The third argument is the declared default, the plain title style.
            holder = PersonViewHolder.Companion.create(parent, this.actionButtonListener, com.pridalor.ui.viewholder.PersonTitleStyle.PlainPersonStyle.PLAIN);
        }
        else if(viewType == 1) {
            holder = InviteHeaderViewHolder.factory.create(this.context, parent);
        }
        else if(viewType == 2) {
            // The see-more holder receives the callback passed to the constructor, so it can
            // invoke seeMoreFriendRequestsListener.
            holder = SeeMoreViewHolder.Factory.create(parent, this.seeMoreFriendRequestsListener);
        }
        else if(viewType == R.layout.placeholder_people_item) {
            holder = ItemListViewHolder2.Companion.create(this.context, parent);
        }
        else {
            // Reached for -1 and for any other unrecognised code.
            holder = ItemListViewHolder.Companion.create(this.context, parent);
        }
        return holder;
    }

    @Override
    public AsyncListDiffer<DataItem> getDiffer() {
        return this.differ;
    }

    public static final class Companion {
        private Companion() {}
    }
}
