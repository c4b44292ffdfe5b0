/*
 * Holds one avatar cell backed by a data binding. Factory, exposed as Companion, inflates the
 * binding, stores the avatar size in it and wraps it in a holder. bind then pushes a Friend into
 * the binding and either wires a click or turns clicks off. A click wraps the friend in a new
 * FriendItem and passes it to the listener.
 */
package app.emoji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AvatarItemBinding;

import com.pridalor.core.model.items.FriendItem;
import com.pridalor.core.model.user.Friend;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FriendViewHolder extends RecyclerView.ViewHolder {
    public static final Factory Companion = new Factory(null);
    public static final int MAX_AVATARS = 8;
    private final AvatarItemBinding binding;

    public FriendViewHolder(@NonNull AvatarItemBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final void bind(final Friend user, final FriendItemClickListener listener) {
        Intrinsics.checkNotNullParameter(user, "user");
        binding.setAvatarData(user);
        
        // With no listener, the old click handler is cleared and the root is made neither
        // clickable nor focusable, so a recycled cell drops any earlier click behaviour.
        if (listener != null) {
            binding.getRoot().setOnClickListener(v -> notifyClick(listener, user, v));
        } else {
            binding.getRoot().setOnClickListener(null);
            binding.getRoot().setFocusable(false);
            binding.getRoot().setClickable(false);
        }
    }

    private static void notifyClick(FriendItemClickListener listener, Friend user, View v) {
        Intrinsics.checkNotNullParameter(user, "$user");
        // The mask 254 sets bits 1 through 7. In this Kotlin default-argument constructor, that
        // means every parameter after the user takes its declared default, and the false, null and
        // 0 values passed here are not used.
        listener.onItemClick(new FriendItem(user, false, false, false, false, null, null, 0, 254, null));
    }

    public static final class Factory {
        private Factory() {}

        @NonNull
        public final FriendViewHolder create(@NonNull Context context, @NonNull ViewGroup parent, int avatarSize) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(parent, "parent");
            AvatarItemBinding binding = AvatarItemBinding.inflate(LayoutInflater.from(context), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f…(context), parent, false)");
            binding.setAvatarId(avatarSize);
            return new FriendViewHolder(binding);
        }

        /**
         * Used only to build the static Companion instance.
         */
        public /* synthetic */ Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
