/*
 * Inflates or wraps one group row of explore search: its avatar, title and member count, plus a
 * layout of friend avatars with their count. inflate inflates detached so the parent's layout
 * params apply, adds the row to the parent only when asked, and passes it to bind. bind then looks
 * up the six children by id.
 */
package co.pridalor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import co.pridalor.android.R;

import com.pridalor.ui.widget.AvatarView;
import com.pridalor.ui.widget.multipleavatars.MultipleAvatarsView;

/**
 * View binding of item_explore_search_group: a group row of the explore search results (avatar,
 * name, member count, and the friends who follow the group).
 */
public final class ItemExploreSearchGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MultipleAvatarsView avatarsView;

    @NonNull
    public final TextView friendCountView;

    @NonNull
    public final AvatarView groupAvatar;

    @NonNull
    public final LinearLayout manualFriendLayout;

    @NonNull
    public final TextView memberCountView;

    @NonNull
    public final TextView title;

    private ItemExploreSearchGroupBinding(@NonNull LinearLayout rootView, @NonNull MultipleAvatarsView avatarsView,
            @NonNull TextView friendCountView, @NonNull AvatarView groupAvatar,
            @NonNull LinearLayout manualFriendLayout, @NonNull TextView memberCountView, @NonNull TextView title) {
        this.rootView = rootView;
        this.avatarsView = avatarsView;
        this.friendCountView = friendCountView;
        this.groupAvatar = groupAvatar;
        this.manualFriendLayout = manualFriendLayout;
        this.memberCountView = memberCountView;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExploreSearchGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_explore_search_group, parent, false);
        // Attaching happens after inflation, so with true the parent must not be null, or addView
        // throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExploreSearchGroupBinding bind(@NonNull View rootView) {
        // The root must be the row's LinearLayout or the cast throws. The six children are looked
        // up under it and passed to the constructor in the same order as its parameters, so adding
        // a view means changing both lists.
        return new ItemExploreSearchGroupBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.avatarsView),
                rootView.findViewById(R.id.friendCountView),
                rootView.findViewById(R.id.groupAvatar),
                rootView.findViewById(R.id.manualFriendLayout),
                rootView.findViewById(R.id.memberCountView),
                rootView.findViewById(R.id.title));
    }
}
