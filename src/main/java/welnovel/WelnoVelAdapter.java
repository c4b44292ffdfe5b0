/*
 * RecyclerView list adapter that shows templates as image cards. The constructor loads a typed
 * array of placeholder resources once; each bind picks one at random and passes it, the item and
 * the click callback to the view holder. DiffUtil matches items by id and rebinds them when they
 * are no longer equal, and clearItems empties the list.
 */
package welnovel;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import ui.binding2.CardImageBinding;

import com.pridalor.android.welnovel.data.entity.WelnoVelTemplate;
import com.pridalor.android.welnovel.ui.adapter.WelnoVelViewHolder;

import kotlin.Unit;

import kotlin.random.Random;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WelnoVelAdapter extends ListAdapter<com.pridalor.android.welnovel.data.entity.WelnoVelTemplate, com.pridalor.android.welnovel.ui.adapter.WelnoVelViewHolder> {
    public WelnoVelAdapter(Context context, Function1<? super WelnoVelTemplate, Unit> onTemplateClick) {
        // The diff callback is static, so it is available to the super constructor before the
        // instance fields are assigned.
        super( diffCallback);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onTemplateClick, "onTemplateClick");
        this.context = context;
        this.onTemplateClick = (Function1<WelnoVelTemplate, Unit>) onTemplateClick;
        // The placeholder array is read once here and reused by every bind.
        this.placeholders = context.getResources().obtainTypedArray(co.pridalor.android.R.array.welnovel_placeholders);
    }

    @Override
    public void onBindViewHolder(WelnoVelViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

            TypedArray typedArray = this.placeholders;
            // The index runs from 0 to length - 1, e.g. 0..7 for eight entries; an empty array
            // makes nextInt throw, and an entry that is not a resource yields -1.
            int resourceId = typedArray.getResourceId(Random.Default.nextInt(typedArray.length()), -1);
            WelnoVelTemplate item = getItem(position);
            // A null item leaves the holder as it was, with no bind call.
            if (item != null) {
                holder.bind(item, resourceId, this.onTemplateClick);
            }

    }

    @Override
    public WelnoVelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // The binding is created without attaching to parent because RecyclerView adds the item
        // view itself.
        CardImageBinding inflate = CardImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f….context), parent, false)");
        return new WelnoVelViewHolder(context, inflate);
    }


    private final Context context;
    private final Function1<WelnoVelTemplate, Unit> onTemplateClick;
    private final TypedArray placeholders;

    public static final Companion Companion = new Companion(null);

    public static final int placeholderCount = 8;

    private static final DiffUtil.ItemCallback<WelnoVelTemplate> diffCallback = (DiffUtil.ItemCallback<WelnoVelTemplate>) new DiffUtil.ItemCallback<WelnoVelTemplate>() {
        @Override
        public boolean areItemsTheSame(WelnoVelTemplate previosTemplate, WelnoVelTemplate nextTemplate) {
            Intrinsics.checkNotNullParameter(previosTemplate, "previosTemplate");
            Intrinsics.checkNotNullParameter(nextTemplate, "nextTemplate");
            // Two templates are the same item when their ids are equal; only then does DiffUtil go
            // on to areContentsTheSame.
            return Intrinsics.areEqual(previosTemplate.getId(), nextTemplate.getId());
        }

        @Override
        public boolean areContentsTheSame(WelnoVelTemplate previosTemplate, WelnoVelTemplate nextTemplate) {
            Intrinsics.checkNotNullParameter(previosTemplate, "previosTemplate");
            Intrinsics.checkNotNullParameter(nextTemplate, "nextTemplate");
            // Relies on WelnoVelTemplate equality; any difference triggers a rebind, which also picks
            // a new random placeholder.
            return Intrinsics.areEqual(previosTemplate, nextTemplate);
        }
    };

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public final void clearItems() {
        // Submitting null makes ListAdapter drop the current list, removing every item from the
        // view.
        submitList(null);
    }

}
