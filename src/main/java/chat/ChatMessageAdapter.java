/*
 * Paging adapter for a chat thread that maps each DataItem to a view type, which is a layout
 * resource id, then creates and binds the matching holder. ChatItems are split into messages,
 * polls and prompts by their flags. Date headers, reply counts, new-message indicators and user
 * info rows each have their own type, and any other item falls back to an unread-messages layout.
 * Partial rebinds read payload lists of ChatItem.ChatChange flags so that only emojis or metadata
 * are refreshed. Whether a message shows its avatar depends on where runs of messages from one
 * sender end.
 */
package chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.adapters.DirectMessageProfileViewHolder;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import co.pridalor.android.R;
import co.pridalor.android.features.chat.viewholder.ChatViewHolder;
import co.pridalor.android.features.polls.chat.viewholder.PollViewHolder;
import co.pridalor.android.features.prompts.chat.viewholder.PromptViewHolder;
import co.pridalor.android.view_objects.viewholder.DateHeaderViewHolder;
import co.pridalor.android.view_objects.viewholder.TotalRepliesHeaderViewHolder;
import co.pridalor.ui.compose.components.ComposeViewHolder;

import com.pridalor.core.model.items.ChatData;
import com.pridalor.core.model.items.ChatItem;
import com.pridalor.core.model.user.Friend;

import app.emoji.DateHeaderItem;
import app.emoji.TotalRepliesHeaderItem;

import co.pridalor.android.features.chat.headers.NewMessageIndicatorItem;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;

import app.ui.members.ItemViewHolder;
import app.ui.members.MemberBindingViewHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.social.DataItem;

import co.pridalor.android.features.chat.headers.UserAdditionalInfoItem;

import app.util.LogUtils;

public final class ChatMessageAdapter extends PagingDataAdapter<DataItem, RecyclerView.ViewHolder> {
    /**
     * Holds no members; it exists only as the static Companion instance.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    public static final int PREFETCH_COUNT = 8;
    /**
     * Passed only to the user info holder when it is bound; it may be null.
     */
    private final ChatView actionListener;
    @Nullable
    private ChatCallbacks callbacks;
    @NotNull
    private static final DiffUtil.ItemCallback<DataItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<DataItem>() {
        @Override
        public boolean areItemsTheSame(@NotNull DataItem oldItem, @NotNull DataItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.hasSameContent(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NotNull DataItem oldItem, @NotNull DataItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem.isSameAs(newItem);
        }
    };

    /**
     * Both arguments may be null, as ChatAdapterConfig passes them.
     */
    public ChatMessageAdapter(@Nullable ChatView actionListener, @Nullable ChatCallbacks callbacks) {
        super(DIFF_CALLBACK);
        this.actionListener = actionListener;
        this.callbacks = callbacks;
    }

    /**
     * True when the row at position ends a run from one sender: it is the last row, the next row
     * is not a ChatItem, or both rows are ChatItems whose user ids differ. A missing user counts
     * as a null id, so two rows without users compare equal. A non-ChatItem row followed by a
     * ChatItem returns false.
     */
    private final boolean isGroupBoundary(int position) {
        int itemCount = this.getItemCount();
        if (position == itemCount - 1) {
            return true;
        }
        // Reached only when position + 1 is in range, because the last position has already
        // returned.
        DataItem nextItem = this.getItem(position + 1);
        DataItem currentItem = this.getItem(position);
        if (!(nextItem instanceof ChatItem)) {
            return true;
        }
        if (currentItem instanceof ChatItem) {
            Friend currentUser = ((ChatItem)currentItem).getData().getUser();
            Long currentId = currentUser != null ? Long.valueOf(currentUser.getId()) : null;

            Friend nextUser = ((ChatItem)nextItem).getData().getUser();
            Long nextId = nextUser != null ? Long.valueOf(nextUser.getId()) : null;

            if (!Intrinsics.areEqual(currentId, nextId)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns true when the message shows its date, its sender is deleted, it is a poll or prompt,
     * it is the last row, or it ends a sender run, and false otherwise. Example: rows 0, 1 and 2
     * are from user 7, row 3 is from user 9, and none shows a date. Rows 0 and 1 hide the avatar.
     * Row 2 shows it, because row 3 has a different id.
     */
    private final boolean shouldShowAvatar(int position, ChatItem item) {
        boolean showAvatar = true;
        if (!item.getData().getShowDate()) {
            Friend user = item.getData().getUser();
            boolean userDeleted = user != null && user.isDeleted();

            if (!userDeleted && !item.getData().isPoll() && !item.getData().isPrompt()
                    && this.getItemCount() - 1 != position && !this.isGroupBoundary(position)) {
                showAvatar = false;
            }
        }

        return showAvatar;
    }

    /**
     * Layout ids double as view types, so onCreateViewHolder can inflate viewType directly;
     * getItemViewType and both switch statements must agree on the same ids.
     */
    @Override
    public int getItemViewType(int position) {
        DataItem item = this.getItem(position);
        int viewType;
        if (item instanceof ChatItem) {
            // The poll check runs first, so an item flagged as both poll and prompt is shown as a
            // poll.
            viewType = ((ChatItem)item).isPoll() ? R.layout.cell_poll_view : (((ChatItem)item).isPrompt() ? R.layout.cell_prompt_view : R.layout.cell_chat_view);
        } else if (item instanceof UserAdditionalInfoItem) {
            viewType = R.layout.user_additional_info_layout;
        } else if (item instanceof DateHeaderItem) {
            viewType = R.layout.date_header_item;
        } else if (item instanceof TotalRepliesHeaderItem) {
            viewType = R.layout.replies_header_item;
        } else if (item instanceof NewMessageIndicatorItem) {
            viewType = R.layout.new_message_indicator_item;
        } else {
            // Any other item, including a null placeholder entry from paging, maps to the
            // unread-messages layout.
            viewType = R.layout.cell_unread_messages;
        }

        return viewType;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position, @NotNull List<Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        if (payloads.isEmpty()) {
            this.onBindViewHolder(holder, position);
        } else {
            boolean hasEmojiChange = false;
            for (Object payload : payloads) {
                // Payloads that are not Lists are ignored by all three scans.
                if (payload instanceof List && CollectionsKt.contains((Iterable)payload, ChatItem.ChatChange.EMOJIS)) {
                    hasEmojiChange = true;
                    break;
                }
            }

            boolean hasMsgChange = false;
            for (Object payload : payloads) {
                if (payload instanceof List && CollectionsKt.contains((Iterable)payload, ChatItem.ChatChange.MESSAGE)) {
                    hasMsgChange = true;
                    break;
                }
            }

            DataItem currentItem = this.getItem(position);
            ChatItem chatItem = currentItem instanceof ChatItem ? (ChatItem)currentItem : null;
            if (hasEmojiChange && !hasMsgChange && chatItem != null) {
                // Poll and prompt holders have no emoji-only method, so they get their normal
                // bind; every other holder reaching this point is cast to ChatViewHolder.
                if (holder instanceof PollViewHolder) {
                    ((PollViewHolder)holder).bind(chatItem);
                } else if (holder instanceof PromptViewHolder) {
                    ((PromptViewHolder)holder).bind(chatItem);
                } else {
                    ((ChatViewHolder)holder).bindEmojis(chatItem);
                }
            }

            // A metadata change is either flagged in a payload or carried by the item itself
            boolean metaChange = false;
            // The item's own hasMetadata() check sits inside the loop, so it counts whenever there
            // is at least one payload, which always holds here; an item carrying metadata
            // therefore takes the metadata path on every partial bind.
            for (Object payload : payloads) {
                ChatData data;
                if (payload instanceof List && CollectionsKt.contains((Iterable)payload, ChatItem.ChatChange.METADATA)
                        || chatItem != null && (data = chatItem.getData()) != null && data.hasMetadata()) {
                    metaChange = true;
                    break;
                }
            }

            if (metaChange && !hasMsgChange && chatItem != null) {
                if (holder instanceof PollViewHolder) {
                    ((PollViewHolder)holder).bind(chatItem);
                } else if (holder instanceof PromptViewHolder) {
                    ((PromptViewHolder)holder).bind(chatItem);
                } else {
                    ((ChatViewHolder)holder).refreshReactions(chatItem);
                }
            }

            // Example: payloads [[MESSAGE]] skip both partial paths and rebind fully, while
            // [[EMOJIS]] on an item without metadata only calls bindEmojis. A non-ChatItem row
            // with an EMOJIS or METADATA flag and no MESSAGE flag is not rebound at all.
            if (!hasEmojiChange && !metaChange || hasMsgChange) {
                this.onBindViewHolder(holder, position);
            }
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The view is inflated for every view type, but only the default branch uses it; the other
        // branches pass parent to their own factories.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        RecyclerView.ViewHolder viewHolder;
        switch(viewType) {
            case R.layout.cell_chat_view: {
                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "parent.context");
                ChatViewHolder chatViewHolder = ChatViewHolder.Companion.create(context, parent, this.callbacks, true);
                viewHolder = chatViewHolder;
                chatViewHolder.setRecycledViewPool(null);
                break;
            }
            case R.layout.cell_poll_view:
                viewHolder = PollViewHolder.Companion.create(parent, this.callbacks, true);
                break;
            case R.layout.cell_prompt_view:
                viewHolder = PromptViewHolder.Factory.create(parent, this.callbacks);
                break;
            case R.layout.date_header_item:
                viewHolder = DateHeaderViewHolder.Companion.create(parent);
                break;
            case R.layout.new_message_indicator_item:
                viewHolder = MemberBindingViewHolder.Companion.create(parent);
                break;
            case R.layout.replies_header_item:
                viewHolder = TotalRepliesHeaderViewHolder.Factory.create(parent);
                break;
            case R.layout.user_additional_info_layout: {
                DirectMessageProfileViewHolder.Factory factory = DirectMessageProfileViewHolder.Companion;
                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "parent.context");
                viewHolder = factory.create(context, parent);
                break;
            }
            default:
                Intrinsics.checkNotNullExpressionValue(view, "view");
                viewHolder = new ItemViewHolder(view);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onViewRecycled(@NotNull RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof ChatViewHolder) {
            ((ChatViewHolder)holder).recycle();
        }

        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        int viewType = this.getItemViewType(position);
        DataItem item = this.getItem(position);

        switch(viewType) {
            case R.layout.cell_chat_view:
                // shouldShowAvatar reads the row after this one, so this row's avatar reflects
                // that neighbour as it was at the time of this bind.
                if (item instanceof ChatItem) {
                    ChatItem chatData = (ChatItem)item;
                    // The seen status shows on the newest row (position 0).
                    boolean showAvatar = this.shouldShowAvatar(position, chatData);
                    ((ChatViewHolder)holder).bind((ChatItem)item, showAvatar, false);
                    ((ChatViewHolder)holder).bindSeenStatus(chatData, position == 0);
                }
                break;
            case R.layout.cell_poll_view: {
                PollViewHolder pollViewHolder = holder instanceof PollViewHolder ? (PollViewHolder)holder : null;
                if (pollViewHolder != null && item instanceof ChatItem) {
                    pollViewHolder.bind((ChatItem)item);
                }
                break;
            }
            case R.layout.cell_prompt_view: {
                PromptViewHolder promptViewHolder = holder instanceof PromptViewHolder ? (PromptViewHolder)holder : null;
                if (promptViewHolder != null && item instanceof ChatItem) {
                    promptViewHolder.bind((ChatItem)item);
                }
                break;
            }
            case R.layout.date_header_item: {
                ComposeViewHolder dateHeaderViewHolder = holder instanceof DateHeaderViewHolder ? (DateHeaderViewHolder)holder : null;
                if (dateHeaderViewHolder != null) {
                    if (item instanceof DateHeaderItem) {
                        DateHeaderItem dateHeader = (DateHeaderItem)item;
                        dateHeaderViewHolder.bind((DataItem)dateHeader);
                    }
                }
                break;
            }
            case R.layout.replies_header_item: {
                ComposeViewHolder headerViewHolder = holder instanceof TotalRepliesHeaderViewHolder ? (TotalRepliesHeaderViewHolder)holder : null;
                if (headerViewHolder != null) {
                    if (item instanceof TotalRepliesHeaderItem) {
                        TotalRepliesHeaderItem headerItem = (TotalRepliesHeaderItem)item;
                        // Only the reply count goes to the header holder, not the item itself.
                        headerViewHolder.bind(headerItem.getCount());
                    }
                }
                break;
            }
            case R.layout.user_additional_info_layout: {
                DirectMessageProfileViewHolder profileViewHolder = holder instanceof DirectMessageProfileViewHolder ? (DirectMessageProfileViewHolder)holder : null;
                if (profileViewHolder != null) {
                    UserAdditionalInfoItem infoItem = item instanceof UserAdditionalInfoItem ? (UserAdditionalInfoItem)item : null;
                    if (infoItem != null) {
                        // The second argument is always null in this adapter.
                        profileViewHolder.bind(infoItem, null, this.actionListener);
                    }
                }
                break;
            }
            default:
                // The new-message indicator and the unread-messages fallback also land here,
                // because no case above handles them; their holders are created but only get this
                // log entry.
                LogUtils.error("ChatMessageAdapter", "Don't know how to handle viewType: " + viewType, null);
                break;
        }

    }

    /**
     * Holds nothing; the DefaultConstructorMarker constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
