/*
 * Inflates a merge layout straight into the given parent, so there is no wrapper view. The parent
 * itself becomes the binding's root, and both child views are found by searching it.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import co.pridalor.android.R;

import com.pridalor.ui.widget.multipleavatars.MultipleAvatarsView;

/**
 * View binding of typing_indicator (a merge layout): the typing users' faces and the line that
 * names them, inflated into the given parent.
 */
public final class TypingIndicatorBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final MultipleAvatarsView avatars;

    @NonNull
    public final TextView description;

    private TypingIndicatorBinding(@NonNull View rootView, @NonNull MultipleAvatarsView avatars,
            @NonNull TextView description) {
        this.rootView = rootView;
        this.avatars = avatars;
        this.description = description;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TypingIndicatorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // With a merge layout the parent must be given and the children are attached to it at
        // once, so this method offers no attachToParent choice.
        inflater.inflate(R.layout.typing_indicator, parent);
        return new TypingIndicatorBinding(parent, parent.findViewById(R.id.avatars),
                parent.findViewById(R.id.description));
    }
}
