/*
 * Supplies a ViewPager2 with one fragment per search section, and every fragment is built from its
 * section plus the query fixed at construction. New lists enter through submitList, which hands
 * them to an AsyncListDiffer bound to this adapter. The differ works out the changes and posts
 * them to the adapter. Both getItemCount and createFragment read the differ's current list, so a
 * pager position is an index into that list. Sections match only when they are the same object, so
 * a rebuilt section that is equal in value still counts as a different item.
 */
package app.explore.adapter;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import co.pridalor.android.explore.domain.entities.SearchSection;
import co.pridalor.android.features.explore.search.ExploreSearchFragment;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SearchSectionsAdapter extends FragmentStateAdapter {
    public static final int POOL_SIZE = 8;
    public static final SearchSectionsAdapterCompanion Companion = new SearchSectionsAdapterCompanion(null);

    private final String query;
    private final AsyncListDiffer<SearchSection> differ;

    // Sections are compared by identity
    private static final DiffUtil.ItemCallback<SearchSection> DIFF_CALLBACK = new DiffUtil.ItemCallback<SearchSection>() {
        @Override
        public boolean areItemsTheSame(SearchSection oldItem, SearchSection newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Reference equality means that replacing a section object with a new instance is
            // reported to the adapter as a removal plus an insertion, not a move or an update.
            return oldItem == newItem;
        }

        @Override
        public boolean areContentsTheSame(SearchSection oldItem, SearchSection newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // This repeats the item test, so any pair that counts as the same item also counts as
            // unchanged and never produces a change notification.
            return oldItem == newItem;
        }
    };

    public SearchSectionsAdapter(Fragment fragment, String query) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(query, "query");
        this.query = query;
        // Passing this adapter means the differ sends its computed insert, remove and move updates
        // straight to the pager adapter.
        this.differ = new AsyncListDiffer<>(this, DIFF_CALLBACK);
    }

    @SuppressWarnings("unchecked")
    public final void submitList(List<? extends SearchSection> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        // AsyncListDiffer skips a resubmission of the very same list instance, so callers must
        // pass a new list for changes to show up.
        differ.submitList((List<SearchSection>) items);
    }

    @Override
    public Fragment createFragment(int position) {
        // The position indexes the differ's current list. A position outside that list throws
        // instead of returning a fragment.
        SearchSection tab = differ.getCurrentList().get(position);
        return ExploreSearchFragment.Companion.newInstance(tab, query);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    public static final class SearchSectionsAdapterCompanion {
        private SearchSectionsAdapterCompanion() {
        }

        public SearchSectionsAdapterCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
