/*
 * Row that previews attendees as an avatar list plus a count of the rest. bind maps the MorePeople
 * statuses to their Friend objects and gives them to a new FriendsAdapter sized to the small
 * avatar dimension. It sets a more-people label only when some people remain.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.pridalor.android.R;

import com.pridalor.core.model.people.PeopleAttendingStatus;

import app.databinding.MorePeopleItemBinding;

import app.emoji.FirstItemOffsetDecoration;
import app.emoji.FriendItemClickListener;
import app.emoji.FriendsAdapter;

import app.ui.items.MorePeople;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.chat.CompactNumbersKt;

public final class PeoplePreviewViewHolder extends RecyclerView.ViewHolder {
    public static final Factory Companion = new Factory(null);
    public static final int DEFAULT_SPACING = 8;
    private final MorePeopleItemBinding binding;
    private final Context context;

    public PeoplePreviewViewHolder(Context context, MorePeopleItemBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.context = context;
        this.binding = binding;
    }

    public final void bind(MorePeople item, FriendItemClickListener friendItemClickListener) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(friendItemClickListener, "onSelectUserListener");
        // The label appears only when getRemaining() is above zero. With 3 remaining, the string
        // resource is filled with formatCount(3, 0); with 0 or a negative count, the name is set
        // to null.
        this.binding.setName(item.getRemaining() > 0 ? this.context.getString(R.string.more_peole, CompactNumbersKt.formatCount(item.getRemaining(), 0)) : null);
        RecyclerView recyclerView = this.binding.recyclerView;
        Context context = this.context;
        Iterable iterable = (Iterable) item.getUser();
        // collectionSizeOrDefault uses the source's size when it is a Collection and 10 otherwise,
        // only to pre-size the list; each status adds exactly one Friend, in the same order.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Object obj : iterable) {
            arrayList.add(((PeopleAttendingStatus) obj).getFriend());
        }
        // A new adapter is created on every bind, so nothing from the previous item's list
        // survives recycling, and clicks go to the listener passed to bind.
        recyclerView.setAdapter(new FriendsAdapter(context, arrayList, this.context.getResources().getDimensionPixelSize(R.dimen.avatar_small), friendItemClickListener));
        // The decoration is added only when none is present, so rebinding a recycled row doesn't
        // add another first-item offset each time.
        if (this.binding.recyclerView.getItemDecorationCount() == 0) this.binding.recyclerView.addItemDecoration(new FirstItemOffsetDecoration(this.context.getResources().getDimensionPixelOffset(R.dimen.padding_small)));
    }

    public static final class Factory {
        private Factory() {
        }

        public final PeoplePreviewViewHolder create(Context context, ViewGroup parent) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(parent, "parent");
            MorePeopleItemBinding binding = MorePeopleItemBinding.inflate(LayoutInflater.from(context), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f…(context), parent, false)");
            return new PeoplePreviewViewHolder(context, binding);
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
