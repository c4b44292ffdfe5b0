/*
 * Feeds a ViewPager2 with one MembersFragment page per MemberTabType, using a list supplied
 * through submitItems. AsyncListDiffer holds that list and diffs each new submission against the
 * current one before notifying this adapter. Item count, tab lookup, item ids and containsItem all
 * read the differ's current list. Each tab's ordinal serves as its stable item id, so
 * FragmentStateAdapter can keep or drop saved fragments when the set of tabs changes.
 */
package app.members.ui;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import co.pridalor.android.features.group.members.MembersFragment;
import co.pridalor.android.features.group.members.parent.MemberTabType;

import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MembersTabAdapter extends FragmentStateAdapter {
    public static final Companion Companion = new Companion(null);
    /**
     * Both callbacks compare tabs by identity. A tab carries nothing beyond which tab it is, so
     * the same tab is never reported as changed.
     */
    private static final DiffUtil.ItemCallback<MemberTabType> DIFF_CALLBACK = new DiffUtil.ItemCallback<MemberTabType>() {
        @Override
        public boolean areContentsTheSame(MemberTabType oldItem, MemberTabType newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem == newItem;
        }

        @Override
        public boolean areItemsTheSame(MemberTabType oldItem, MemberTabType newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return oldItem == newItem;
        }
    };
    private final AsyncListDiffer<MemberTabType> differ;
    private final Fragment fragment;
    private final long groupId;

    public MembersTabAdapter(Fragment fragment, long groupId) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
        this.groupId = groupId;
        // The differ is bound to this adapter, so its diff results arrive here as item change
        // notifications.
        this.differ = new AsyncListDiffer<>(this, DIFF_CALLBACK);
    }

    @Override
    public MembersFragment createFragment(int position) {
        MemberTabType tabAt = tabAt(position);
        // Mask 6 leaves the second and third arguments at MembersFragment's own defaults
        if (tabAt == MemberTabType.ALL) {
            return MembersFragment.Companion.newInstance(this.groupId, false, null, 2);
        }
        if (tabAt == MemberTabType.MODERATORS) {
            return MembersFragment.Companion.newInstance(this.groupId, false, null, 8);
        }
        // Any tab value other than ALL or MODERATORS ends here with NoWhenBranchMatchedException.
        throw new NoWhenBranchMatchedException();
    }

    public final Integer positionOf(MemberTabType tabType) {
        Object obj;
        Intrinsics.checkNotNullParameter(tabType, "tabType");
        // Does a linear search of the current list. It returns null when the tab is absent, and
        // otherwise the found tab's ordinal.
        Iterator<MemberTabType> it = this.differ.getCurrentList().iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (((MemberTabType) obj) == tabType) {
                break;
            }
        }
        MemberTabType found = (MemberTabType) obj;
        if (found != null) {
            return Integer.valueOf(found.ordinal());
        }
        return null;
    }

    public final void submitItems(List<? extends MemberTabType> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        // The differ applies a non-empty new list only after its diff finishes, so tabAt and
        // getItemCount may still see the old list until then. Submitting the same list object
        // again is ignored, so pass a new list to force an update.
        this.differ.submitList((List<MemberTabType>) items);
    }

    public final MemberTabType tabAt(int position) {
        // Throws IndexOutOfBoundsException when position is outside the current list.
        return this.differ.getCurrentList().get(position);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public long getItemId(int position) {
        // Using the ordinal as the id keeps a tab's saved fragment tied to that tab even if its
        // position shifts.
        return (long) tabAt(position).ordinal();
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public boolean containsItem(long itemId) {
        // Must agree with getItemId: an id counts as present only while a tab with that ordinal is
        // in the current list. This lets the adapter discard fragments for tabs that were removed.
        for (MemberTabType tab : this.differ.getCurrentList()) {
            if (tab.ordinal() == itemId) {
                return true;
            }
        }
        return false;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
