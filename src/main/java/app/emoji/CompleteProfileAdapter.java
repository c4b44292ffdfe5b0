/*
 * Lists profile-completion steps as rows in a RecyclerView. Each row shows an icon and a title,
 * and a tap opens that step's screen. The adapter keeps the activity and the exact list reference
 * it was given. onBindViewHolder fills a row from the item at its position. A tap goes to
 * openProfileStep, which asks ProfileStepHelper for an intent and starts it from the activity only
 * when one comes back.
 */
package app.emoji;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import co.pridalor.android.R;

import com.pridalor.core.model.user.current.IRLUserCompleteProfile;
import com.pridalor.ui.activity.BaseActivity;

import app.android.util.ProfileStepHelper;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CompleteProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Override
    public int getItemCount() {
        // The list is read on every call, so the row count always follows the list the caller
        // passed in, including any later changes to it.
        return profiles.size();
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one layout, so a single view type is enough.
        return 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_complete_profile, parent, false);

        return new CompleteProfileViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns CompleteProfileViewHolder.
        CompleteProfileViewHolder viewHolder = (CompleteProfileViewHolder) holder;
        final IRLUserCompleteProfile profileItem = profiles.get(position);

        // A null resource clears the ImageView, so a recycled row shows no icon from a previous step.
        Integer stepIconResId = ProfileStepHelper.getStepIconRes(profileItem);
        if (stepIconResId != null) {
            viewHolder.getImageView().setImageResource(stepIconResId);
        } else {
            viewHolder.getImageView().setImageDrawable(null);
        }

        // The listener is replaced on every bind and captures this position's item, so a recycled
        // row opens its current step rather than an earlier one.
        viewHolder.getContentLayout().setOnClickListener(view -> {
            openProfileStep(profileItem, CompleteProfileAdapter.this, view);
        });

        viewHolder.getTitleView().setText(profileItem.getTitleCopy());
    }

    /**
     * Builds the intent from the item's step with the adapter's activity as context. A null intent
     * means no screen is started, so a tap on such a step does nothing.
     */
    private static void openProfileStep(IRLUserCompleteProfile item, CompleteProfileAdapter this$0, View it) {
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        Intent intent = ProfileStepHelper.createStepIntent(item.getStep(), this$0.context);
        if (intent != null) {
            this$0.context.startActivity(intent);
        }
    }

    /**
     * Used both as the Context for building intents and as the component that starts them.
     */
    private final BaseActivity context;
    /**
     * Rows appear in list order, and the adapter position indexes this list directly.
     */
    private final List<IRLUserCompleteProfile> profiles;

    public CompleteProfileAdapter(@NonNull BaseActivity context, @NonNull List<IRLUserCompleteProfile> completeProfileItems) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(completeProfileItems, "completeProfileItems");
        this.context = context;
        this.profiles = completeProfileItems;
    }

    /**
     * Looks up the icon, title and clickable container once, when the holder is created, so
     * binding does no view searches.
     */
    public static final class CompleteProfileViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private final LinearLayout contentLayout;
        private TextView titleView;

        public CompleteProfileViewHolder(@NonNull View v) {
            super(v);
            Intrinsics.checkNotNullParameter(v, "v");

            // checkNotNullExpressionValue throws if the id is absent, so a layout lacking any of
            // the three views fails when the holder is created, not later during binding.
            View logoView = this.itemView.findViewById(R.id.imageViewLogo);
            Intrinsics.checkNotNullExpressionValue(logoView, "itemView.findViewById(R.id.imageViewLogo)");
            this.imageView = (ImageView) logoView;

            View summaryView = this.itemView.findViewById(R.id.summaryTextView);
            Intrinsics.checkNotNullExpressionValue(summaryView, "itemView.findViewById(R.id.summaryTextView)");
            this.titleView = (TextView) summaryView;

            View contentView = this.itemView.findViewById(R.id.layoutContent);
            Intrinsics.checkNotNullExpressionValue(contentView, "itemView.findViewById(R.id.layoutContent)");
            this.contentLayout = (LinearLayout) contentView;
        }

        public final ImageView getImageView() {
            return this.imageView;
        }

        public final LinearLayout getContentLayout() {
            return this.contentLayout;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }
    }
}
