/*
 * Binds a layout of a title text, an icon and a subtitle text that is inflated directly into a
 * caller-supplied parent, so the parent serves as the root. bind resolves the three children in
 * order and throws, naming the first missing id. inflate requires a parent and always ends in
 * bind.
 */
package app.avatar2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

public final class LabelIconBinding implements ViewBinding {
    private final View root;

    public final AppCompatTextView titleText;

    public final AppCompatImageView iconImage;

    public final AppCompatTextView subtitleText;

    private LabelIconBinding(View rootView, AppCompatTextView titleText, AppCompatImageView iconImage, AppCompatTextView subtitleText) {
        this.root = rootView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
    }

    @NotNull
    public static LabelIconBinding bind(@NotNull View rootView) {
        // label_text feeds titleText here, but DetailsPanelBinding maps the same id to
        // subtitleText. Each id is interpreted only within its own layout.
        int id = R.id.label_text;
        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = R.id.icon;
            AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage != null) {
                // The subtitle id also appears in DetailsPanelBinding, where it fills captionText.
                id = R.id.subtitle;
                AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitleText != null) {
                    // rootView is not cast, so whatever view bind receives becomes the root.
                    return new LabelIconBinding(rootView, titleText, iconImage, subtitleText);
                }
            }
        }
        // id still holds the last id tried, so the error names the first absent child. If the icon
        // is missing, the icon id is named even though subtitle was never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NotNull
    public static LabelIconBinding inflate(@NotNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // A null parent is rejected up front even though the parameter is marked Nullable.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout is inflated into parent and attached, and the returned view is discarded.
        // bind then searches parent, so the children must end up directly findable under it.
        inflater.inflate(R.layout.label_icon, parent);
        return bind(parent);
    }

    @Override
    @NotNull
    public View getRoot() {
        return this.root;
    }
}
