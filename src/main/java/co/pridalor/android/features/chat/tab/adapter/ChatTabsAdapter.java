/*
 * A ViewPager2 fragment adapter whose tab list lives in an AsyncListDiffer. submitTabs hands a new
 * list to the differ, which works out the changes and dispatches them to this adapter, and every
 * query reads the differ's current list. Each tab's id is the ordinal of its type, and getItemId
 * and containsItem both rely on this, so saved fragments stay matched to their tabs.
 * createFragment builds one content fragment per tab type, taking group, invite and chat
 * parameters from the host fragment's arguments.
 */
package co.pridalor.android.features.chat.tab.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.adapter.FragmentViewHolder;

import chat.ChatView;

import co.pridalor.android.features.abouttab.AboutTabFragment;
import co.pridalor.android.features.chat.ChatFragment;
import co.pridalor.android.features.chat.ChatParameters;
import co.pridalor.android.features.chat.tab.model.ChatTabType;
import co.pridalor.android.features.chat.threads.ui.ThreadBrowserFragment;
import co.pridalor.android.features.chat.trending.ui.TrendingMessagesFragment;
import co.pridalor.android.features.createinvite.InviteFragment;
import co.pridalor.android.features.createinvite.InviteOption;
import co.pridalor.android.features.group.invite.UpcomingInviteFragment;
import co.pridalor.android.features.polls.chat.browser.PollBrowserFragment;
import co.pridalor.chat.ui.link.ChatLinkFragment;
import co.pridalor.chat.ui.media.ChatMediaFragment;

import com.pridalor.core.model.enums.ChatEntityType;
import com.pridalor.uimodel.ViewMode;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import chat.tabs.ChatTab;

import app.android.util.BundleExtensionsKt;

public final class ChatTabsAdapter
    extends FragmentStateAdapter {

    public static final Companion COMPANION = new Companion(null);
    /**
     * Optional ChatView listener, handed only to chat pages; when it is null, those pages get
     * none.
     */
    private final ChatView listener;

    public ChatTabsAdapter(final String channelId, final Fragment fragment, final ChatView listener) {
        super(fragment);
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.channelId = channelId;
        this.fragment = fragment;
        this.listener = listener;
        this.differ = new AsyncListDiffer<ChatTab>(this, DIFF_CALLBACK);
    }

    private final String channelId;
    private final Fragment fragment;
    private final ChatParameters createChatParameters(Bundle bundle) {
        final ChatParameters result;
        // With no arguments, mask 31 sets every default bit, so all five ChatParameters arguments
        // take their defaults.
        if (bundle == null) {
            result = new ChatParameters(0L, null, null, false, null, 31, null);
        } else {
            final InviteOption inviteOption = (InviteOption) bundle.getParcelable("INVITE_OPTION");
            final Long groupId = BundleExtensionsKt.getGroupId(bundle);
            final Long directMessageId = BundleExtensionsKt.getDirectMessageId(bundle);
            final boolean shouldShowWelcomeModal = bundle.getBoolean("com.pridalor.irl.ACTION_SHOW_WELCOME_MODAL", false);
            final String onBoardingId = bundle.getString("ONBOARDING_ID", "");
            // The invite takes precedence over the group, the group over the direct message.
            final Pair idPair = inviteOption != null ?
                TuplesKt.to(inviteOption.getInviteId(), ChatEntityType.EVENT)
                : (groupId != null ?
                TuplesKt.to(groupId, ChatEntityType.GROUP)
                : (directMessageId != null ?
                TuplesKt.to(directMessageId, ChatEntityType.DM)
                : TuplesKt.to(null, ChatEntityType.NOT_INITIALIZED)));
            // Example: no invite, group 42 and DM 7 gives (42, GROUP), so chatId is 42. When none
            // of the three is present, entityId is null, so chatId becomes -1 with
            // NOT_INITIALIZED.
            final Long entityId = (Long) idPair.component1();
            final ChatEntityType entityType = (ChatEntityType) idPair.component2();
            final long chatId = ((entityId != null) ? entityId.longValue() : -1L);
            // Mask 4 applies the default only to the third argument, so the null passed there is
            // replaced.
            result = new ChatParameters(chatId, entityType, null,
                shouldShowWelcomeModal, onBoardingId, 4, null);
        }
        return result;
    }

    private final AsyncListDiffer<ChatTab> differ;
    @Override
    public void onBindViewHolder(final FragmentViewHolder holder, final int position, final List<Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // An empty payload list means a full bind. A payload of only UNREAD_CHANGE skips the
        // superclass bind, so the page's fragment is left as it is.
        if (payloads.isEmpty() || payloads.contains(Companion.TabChange.TYPE_CHANGE)) {
            super.onBindViewHolder(holder, position);
        }
    }

    public final void submitTabs(final List<ChatTab> items, final Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(items, "items");
        // The callback runs once the differ has committed the new list. A null callback is
        // ignored.
        this.differ.submitList(items, () -> invokeCallback(function0));
    }

    // Kotlin default-argument bridge: bit 2 of the mask drops the callback.
    public static void submitTabsDefault(final ChatTabsAdapter object, final List items, final Function0 callback, final int mask, final Object marker) {
        object.submitTabs(items, ((mask & 2) != 0 ? null : callback));
    }

    @Override
    public boolean containsItem(long itemId) {
        // The ids here must follow the same scheme as getItemId, or ViewPager2 may drop fragments
        // for tabs that still exist.
        final List<ChatTab> list = this.differ.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(list, "differ.currentList");
        final boolean isCollection = ((Iterable) list) instanceof Collection;
        boolean result = false;
        // An empty list returns false. Otherwise the scan stops at the first tab whose type
        // ordinal equals itemId, and returns false if no tab matches.
        if (!isCollection || !((Collection) list).isEmpty()) {
            final Iterator<ChatTab> iterator = list.iterator();
            boolean found;
            do {
                if (!iterator.hasNext()) {
                    return false;
                }
                found = iterator.next().getType().ordinal() == itemId;
            } while (!found);
            result = true;
        }
        return result;
    }

    @Override
    public Fragment createFragment(int position) throws NullPointerException {
        // The tab type alone decides which fragment is built for a position.
        final ChatTab chatTabModel = this.differ.getCurrentList().get(position);
        Fragment contentFragment = null;
        switch (chatTabModel.getType()) {
            case CHAT:
                // Chat parameters are rebuilt from the host arguments each time a chat page is
                // created.
                ChatParameters chatParameters = createChatParameters(this.fragment.getArguments());
                contentFragment = ChatFragment.Companion.newInstance(chatParameters);
                if (this.listener != null && contentFragment instanceof ChatFragment) {
                    ((ChatFragment)contentFragment).setListener(this.listener);
                }
                break;
            case THREAD:
                contentFragment = ThreadBrowserFragment.Companion.newInstance(this.channelId);
                break;
            case EVENT_DETAILS:
                contentFragment = InviteFragment.Companion.newInstance();
                // Any option found in the host arguments gets showToolbar false and ViewMode.CHAT
                // before it goes into a fresh bundle. With no option, the bundle holds null under
                // INVITE_OPTION.
                final Bundle args = this.fragment.getArguments();
                final InviteOption option = ((args != null) ? (InviteOption) args.getParcelable("INVITE_OPTION") : null);
                if (option != null) {
                    option.setShowToolbar(false);
                }
                if (option != null) {
                    option.setViewMode(ViewMode.CHAT);
                }
                final Bundle contentBundle = new Bundle();
                contentBundle.putParcelable("INVITE_OPTION", option);
                contentFragment.setArguments(contentBundle);
                break;
            case EVENTS:
                final UpcomingInviteFragment.Companion companion = UpcomingInviteFragment.Companion;
                final Bundle arguments = this.fragment.getArguments();
                final Long groupId = ((arguments != null) ? BundleExtensionsKt.getGroupId(arguments) : null);
                // A missing arguments bundle or group id falls back to 0.
                contentFragment = companion.newInstance(((groupId != null) ? groupId : 0L), false);
                break;
            case MEDIA:
                contentFragment = ChatMediaFragment.Companion.newInstance(this.channelId);
                break;
            case LINKS:
                contentFragment = ChatLinkFragment.Companion.newInstance(this.channelId);
                break;
            case PROMPTS:
                final ChatParameters parameters = createChatParameters(this.fragment.getArguments());
                contentFragment = PollBrowserFragment.Companion.newInstance(this.channelId, parameters);
                break;
            case ABOUT:
                final AboutTabFragment.Companion aboutCompanion = AboutTabFragment.Companion;
                final Bundle aboutArgs = this.fragment.getArguments();
                final Long aboutGroupId = ((aboutArgs != null) ? BundleExtensionsKt.getGroupId(aboutArgs) : null);
                // As with EVENTS, a missing arguments bundle or group id falls back to 0.
                contentFragment = aboutCompanion.newInstance(((aboutGroupId != null) ? aboutGroupId : 0L));
                break;
            case TRENDING:
                contentFragment = TrendingMessagesFragment.Companion.newInstance(this.channelId);
                break;
            // Any type not listed above throws NoWhenBranchMatchedException.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return contentFragment;
    }

    public final ChatTab getItem(final int i) {
        final Object object = this.differ.getCurrentList().get(i);
        // This throws if the current list holds null at that position. An out-of-range index
        // throws from List.get first.
        Intrinsics.checkNotNullExpressionValue(object, "differ.currentList[position]");
        return (ChatTab) object;
    }

    @Override
    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public long getItemId(final int i) {
        // Ids depend only on the tab type, so reordering keeps each page's fragment, and two tabs
        // of the same type would share an id.
        return this.differ.getCurrentList().get(i).getType().ordinal();
    }

    private static final DiffUtil.ItemCallback<ChatTab> DIFF_CALLBACK;
    private static final void invokeCallback(final Function0<Unit> function0) {
        if (function0 != null) {
            function0.invoke();
        }
    }

    static {
        // MAX_TABS is assigned here and equals 8 once the class has loaded.
        MAX_TABS = 7 + 1;
        DIFF_CALLBACK = new DiffUtil.ItemCallback<ChatTab>() {
            @Override
            public boolean areContentsTheSame(final ChatTab oldItem, final ChatTab newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Contents are compared with ChatTab.equals. When they differ for a matching item,
                // getChangePayload supplies the payload.
                return Intrinsics.areEqual(oldItem, newItem);
            }

            @Override
            public boolean areItemsTheSame(final ChatTab oldItem, final ChatTab newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Items match by tab type alone, so a changed tab of the same type is dispatched
                // as an update rather than a removal and insertion.
                return oldItem.getType() == newItem.getType();
            }

            @Override
            public Companion.TabChange getChangePayload(final ChatTab oldItem, final ChatTab newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Gives UNREAD_CHANGE when the types match and TYPE_CHANGE otherwise.
                // onBindViewHolder rebinds only for TYPE_CHANGE or an empty payload list.
                return ((oldItem.getType() == newItem.getType()) ? Companion.TabChange.UNREAD_CHANGE : Companion.TabChange.TYPE_CHANGE);
            }
        };
    }
    public static final int MAX_TABS;

    public static final class Companion {

        /**
         * Payload values passed from the diff callback to onBindViewHolder.
         */
        public enum TabChange {

            UNREAD_CHANGE,
            TYPE_CHANGE;

            private TabChange() {
            }
        }
        private Companion() {
        }

        public Companion(final DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
