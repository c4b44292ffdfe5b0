/*
 * A paging list adapter for event attendees. Every row gets a PersonViewHolder, but only
 * PeopleAttendingStatus rows are bound. Each such row is turned into a GeneralizedPerson with the
 * event id and shown with an action, an optional more menu and its attendance status. The
 * canManage flag, set in the constructor or by setCanManage, decides the menu for the rows. The
 * diff callback matches rows by equality and compares their contents with isSameAs.
 */
package app.createinvite.attendees;

import android.view.ViewGroup;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import people.GeneralizedPerson;
import app.social.DataItem;
import app.ui.PersonActionHandler;

import com.pridalor.core.model.people.PeopleAttendingStatus;
import com.pridalor.ui.viewholder.PersonTitleStyle;
import com.pridalor.ui.viewholder.PersonViewHolder;
import com.pridalor.ui.viewholder.PersonViewHolder.Companion.Option;
import com.pridalor.ui.viewholder.PersonViewHolderKt;
import com.pridalor.uimodel.ActionTemplate;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;

public final class EventAttendeesAdapter extends PagingDataAdapter<DataItem, RecyclerView.ViewHolder> {
    public static final Companion Companion = new Companion(null);
    public static final int itemViewType = PersonActionHandler.NONE;

    /**
     * Handed to each holder at creation, so taps in any row reach this one handler.
     */
    private final PersonActionHandler listener;

    private boolean canManage;
    private final long eventId;

    public EventAttendeesAdapter(boolean canManage, long eventId, PersonActionHandler personActionHandler) {
        // The diff runs on the main thread, as the list's updates do: a diff on a worker thread that the
        // next PagingData (a search, a reload) cancels leaves the adapter holding rows the list was never told of.
        super(diffCallback, Dispatchers.getMain(), Dispatchers.getMain());
        Intrinsics.checkNotNullParameter(personActionHandler, "listener");
        this.canManage = canManage;
        this.eventId = eventId;
        this.listener = personActionHandler;
    }

    /** The rows bound so far are bound again, with or without the host's controls. */
    public void setCanManage(boolean canManage) {
        this.canManage = canManage;
        notifyItemRangeChanged(0, getItemCount());
    }

    @Override // PagingDataAdapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(position);
        // Rows of any other DataItem type keep the holder as created, with nothing bound.
        PeopleAttendingStatus peopleAttendingStatus = item instanceof PeopleAttendingStatus ? (PeopleAttendingStatus) item : null;
        if (peopleAttendingStatus != null) {
            // This cast holds because onCreateViewHolder ignores the view type and always makes a
            // PersonViewHolder.
            PersonViewHolder personViewHolder = (PersonViewHolder) holder;
            // A host who can manage sees the more menu on every row; otherwise it shows only on
            // rows whose friend reports isUser(), and null hides it.
            Option option = this.canManage || peopleAttendingStatus.getFriend().isUser() ? Option.MORE : null;
            GeneralizedPerson person = GeneralizedPerson.Companion.from(peopleAttendingStatus, this.eventId);
            // People who can't be followed get the FRIENDS action, everyone else gets FOLLOW.
            personViewHolder.bind(person, !person.isFollowable() ? ActionTemplate.FRIENDS : ActionTemplate.FOLLOW, option);
            PersonViewHolderKt.bindPersonType(personViewHolder, peopleAttendingStatus.getStatus());
        }
    }

    @Override // RecyclerView.Adapter
    public PersonViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Built with the plain title style, whichever view type is asked for.
        return PersonViewHolder.Companion.create(viewGroup, this.listener, PersonTitleStyle.PlainPersonStyle.PLAIN);
    }

    private static final DiffUtil.ItemCallback<DataItem> diffCallback = new DiffUtil.ItemCallback<DataItem>() {
        @Override // DiffUtil.ItemCallback
        public boolean areContentsTheSame(DataItem oldItem, DataItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // A false result turns a matched row into a change event, with the payload built
            // below.
            return oldItem.isSameAs(newItem);
        }

        @Override // DiffUtil.ItemCallback
        public boolean areItemsTheSame(DataItem oldItem, DataItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Identity is plain equality, so a row whose equals result differs is treated as a
            // removal plus an insertion, not as a change.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override // DiffUtil.ItemCallback
        public Object getChangePayload(DataItem oldItem, DataItem newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // The new item builds the payload from the old one; this adapter binds through the
            // two-argument onBindViewHolder, so each changed row is bound in full.
            return newItem.getChangePayload(oldItem);
        }
    };

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
