/*
 * Shows a list of UserImageData avatars in a RecyclerView through ListAdapter, which diffs each
 * submitted list on a background thread using the static diff callback. onCreateViewHolder
 * inflates one UserImageBinding per row. onBindViewHolder passes the item at that position to
 * AvatarViewHolder.bind, which sets the border width and loads the small-size image.
 */
package chat.avatars;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.avatar2.UserImageBinding;

import app.media.ImageSize;

import com.pridalor.core.model.chat.UserImageData;

import co.pridalor.android.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChatAvatarAdapter extends ListAdapter<UserImageData, ChatAvatarAdapter.AvatarViewHolder> {
    /**
     * Rows are matched by image URL alone, so two entries with the same URL count as the same row
     * even if other fields differ. areContentsTheSame then decides whether that row must be
     * rebound.
     */
    private static final DiffUtil.ItemCallback<UserImageData> diffCallback = new DiffUtil.ItemCallback<UserImageData>() {
        @Override
        public boolean areItemsTheSame(UserImageData oldAvatar, UserImageData newAvatar) {
            Intrinsics.checkNotNullParameter(oldAvatar, "oldAvatar");
            Intrinsics.checkNotNullParameter(newAvatar, "newAvatar");
            // areEqual is null-safe, so two avatars that both have a null URL count as the same
            // item.
            return Intrinsics.areEqual(oldAvatar.getImageUrl(), newAvatar.getImageUrl());
        }

        @Override
        public boolean areContentsTheSame(UserImageData oldAvatar,
                UserImageData newAvatar) {
            Intrinsics.checkNotNullParameter(oldAvatar, "oldAvatar");
            Intrinsics.checkNotNullParameter(newAvatar, "newAvatar");
            // A row is rebound only when its URL, initial or default color index changes, because
            // no other field of UserImageData is compared.
            return Intrinsics.areEqual(oldAvatar.getImageUrl(), newAvatar.getImageUrl()) && Intrinsics.areEqual(oldAvatar.getInitial(), newAvatar.getInitial()) && oldAvatar.getDefaultColorIndex() == newAvatar.getDefaultColorIndex();
        }
    };
    public static final Companion Companion = new Companion(null);

    public ChatAvatarAdapter() {
        super(diffCallback);
    }

    @Override
    public void onBindViewHolder(AvatarViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // If getItem yields null, the holder keeps what it showed before, because bind would throw
        // on a null argument.
        UserImageData item = getItem(position);
        if (item != null) {
            holder.bind(item);
        }
    }

    @Override
    public AvatarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the item view itself; passing parent
        // only supplies layout parameters.
        UserImageBinding inflate = UserImageBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f….context), parent, false)");
        return new AvatarViewHolder(inflate);
    }
    public final class AvatarViewHolder extends RecyclerView.ViewHolder {
        private final UserImageBinding binding;

        public AvatarViewHolder(UserImageBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(UserImageData avatarData) {
            Intrinsics.checkNotNullParameter(avatarData, "avatarData");
            // The border width is read from resources on every bind, and the whole-pixel size is
            // converted to float.
            this.binding.imageView.setBorderWidth((float) this.binding.imageView.getContext().getResources().getDimensionPixelSize(R.dimen.borderWidth));
            this.binding.imageView.bindImage(avatarData, ImageSize.Small.INSTANCE);
        }
    }

    public static final class Companion {
        private Companion() {

        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
