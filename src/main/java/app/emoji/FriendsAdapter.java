/*
 * getItemCount caps the cells at MAX_AVATARS. When there are more friends than that, position
 * MAX_AVATARS - 1 becomes view type 1, the "+N" cell, and every other cell is type 0.
 * onCreateViewHolder picks the holder class from the type, and onBindViewHolder dispatches on the
 * holder's class.
 */
package app.emoji;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.pridalor.android.R;

import com.pridalor.core.model.user.Friend;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Shows one avatar cell per friend, at most MAX_AVATARS cells; with more friends the last cell
 * gives the count of the rest. Clicks go to the optional listener.
 */
public final class FriendsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Both getItemCount and getItemViewType read this cap, which keeps the count cell at the last
     * shown index.
     */
    public static final int MAX_AVATARS = 8;
    public static final Companion Companion = new Companion(null);

    private final Context context;
    private final List<Friend> friends;
    private final int avatarSize;
    private final FriendItemClickListener listener;

    public /* synthetic */ FriendsAdapter(Context context, List users, int avatarSize, FriendItemClickListener listener, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 4 means avatarSize was omitted, so the avatar_tiny dimension in pixels is used
        // instead. Bit 8 means listener was omitted, so it becomes null. For example, mask 12
        // gives a tiny avatar size with no listener.
        this(context, users, (defaultsMask & 4) != 0 ? (context.getResources().getDimensionPixelSize(R.dimen.avatar_tiny)) : avatarSize, (defaultsMask & 8) != 0 ? null : listener);
    }

    public FriendsAdapter(final Context context, final List<Friend> users, final int avatarSize, final FriendItemClickListener listener) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(users, "users");
        this.context = context;
        this.friends = users;
        this.avatarSize = avatarSize;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        
        if (holder instanceof FriendViewHolder) {
            // position indexes friends directly, because friend rows come first.
            Friend friend = friends.get(position);
            ((FriendViewHolder) holder).bind(friend, listener);
        } else if (holder instanceof RemainingCountViewHolder) {
            ((RemainingCountViewHolder) holder).setCount("+" + (friends.size() - (getItemCount() - 1)));
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Any view type other than 1 gets a friend avatar holder.
        return viewType == 1 ? RemainingCountViewHolder.Companion.create(context, parent) : FriendViewHolder.Companion.create(context, parent, avatarSize);
    }

    @Override
    public int getItemCount() {
        // An empty list gives no cells, and with 8 friends or fewer every friend gets a cell.
        return Math.min(friends.size(), MAX_AVATARS);
    }

    @Override
    public int getItemViewType(int position) {
        // With exactly 8 friends the test is false, so all 8 cells show avatars and there is no
        // count cell.
        return friends.size() > MAX_AVATARS && position == MAX_AVATARS - 1 ? 1 : 0;
    }

    public static final class Companion {
        private Companion() {}

        public /* synthetic */ Companion(DefaultConstructorMarker it) {
            this();
        }
    }
}
