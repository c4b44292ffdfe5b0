/*
 * Binds a two-text layout, a title and a subtitle, that is inflated directly into a required
 * parent. The parent then acts as the root. bind finds both TextViews and throws, naming the
 * missing id.
 */
package app.avatar2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

public final class TitleSubtitleBinding implements ViewBinding {
    private final View root;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * rootView is stored as a plain View. With inflate it is the parent that was passed in.
     */
    private TitleSubtitleBinding(View rootView, TextView titleText, TextView subtitleText) {
        this.root = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NotNull
    public static TitleSubtitleBinding bind(@NotNull View rootView) {
        // The title id feeds titleText and the subtitle id feeds subtitleText. The lookups run in
        // that order.
        int id = R.id.title;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = R.id.subtitle;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                return new TitleSubtitleBinding(rootView, titleText, subtitleText);
            }
        }
        // If the title is missing, its id is reported and subtitle is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NotNull
    public static TitleSubtitleBinding inflate(@NotNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // The parameter is marked Nullable, but null is rejected here with a NullPointerException
        // whose message is parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout is attached to parent and the inflated view is discarded. bind(parent) then
        // makes parent the root.
        inflater.inflate(R.layout.title_subtitle, parent);
        return bind(parent);
    }

    @Override
    @NotNull
    public View getRoot() {
        return this.root;
    }
}
