/*
 * Holds references to four children of an upcoming chat item whose root is a ConstraintLayout.
 * bind resolves them by id in a fixed order (emoji image, time, author name, then a plain view)
 * and throws, naming the first missing id. Three of the four are typed only as View, so callers
 * must cast them to use anything beyond View methods.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

public final class UpcomingChatItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView emojiChat;

    @NonNull
    public final View time;

    @NonNull
    public final View upcomingAuthorNameTxt;

    @NonNull
    public final View view;

    /**
     * Private: instances come only from bind, with every child already resolved.
     */
    private UpcomingChatItemBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ImageView emojiChat, @NonNull View time,
                                    @NonNull View upcomingAuthorNameTxt, @NonNull View view) {
        this.rootView = rootView;
        this.emojiChat = emojiChat;
        this.time = time;
        this.upcomingAuthorNameTxt = upcomingAuthorNameTxt;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpcomingChatItemBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so the first missing view is the one reported.
        int id;
        missingId: {
            id = R.id.emojiChat;
            ImageView emojiChat = ViewBindings.findChildViewById(rootView, id);
            if (emojiChat == null) {
                break missingId;
            }

            id = R.id.time;
            View time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.upcomingAuthorNameTxt;
            View upcomingAuthorNameTxt = ViewBindings.findChildViewById(rootView, id);
            if (upcomingAuthorNameTxt == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Reached only if all four lookups succeed; the root cast requires a ConstraintLayout.
            return new UpcomingChatItemBinding((ConstraintLayout) rootView, emojiChat, time,
                    upcomingAuthorNameTxt, view);
        }
        // getResourceName expands that id to its full resource name, so the message names the
        // child exactly.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
