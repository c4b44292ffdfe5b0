/*
 * View binding for the chip_emoji_text layout. inflate() inflates the layout and hands the root to
 * bind(), which looks up the emoji text view and the plain text view by id and wraps them with the
 * root card. If either lookup fails, bind() throws a NullPointerException naming the missing
 * resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

import com.google.android.material.card.MaterialCardView;

public final class ChipEmojiTextBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final EmojiTextView chipEmojiText;

    @NonNull
    public final TextView chipText;

    private ChipEmojiTextBinding(@NonNull MaterialCardView rootView,
            @NonNull EmojiTextView chipEmojiText, @NonNull TextView chipText) {
        this.rootView = rootView;
        this.chipEmojiText = chipEmojiText;
        this.chipText = chipText;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ChipEmojiTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent can still supply layout params; when
        // attachToParent is true the add happens below, and a null parent then throws
        // NullPointerException.
        @NonNull View root = inflater.inflate(R.layout.chip_emoji_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChipEmojiTextBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the id that failed, so
        // the code after the block can name it. Example: if chipTextView is absent, id is
        // R.id.chipTextView and the message names that resource.
        missingId: {
            id = R.id.chipEmojiTextView;
            EmojiTextView chipEmojiText = ViewBindings.findChildViewById(rootView, id);
            if (chipEmojiText == null) {
                break missingId;
            }

            id = R.id.chipTextView;
            TextView chipText = ViewBindings.findChildViewById(rootView, id);
            if (chipText == null) {
                break missingId;
            }

            // The cast requires the root to be a MaterialCardView, otherwise ClassCastException.
            return new ChipEmojiTextBinding((MaterialCardView) rootView, chipEmojiText, chipText);
        }
        // Reached only through a break, so id is always one of the two ids looked up above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
