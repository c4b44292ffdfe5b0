/*
 * Builds a binding for a details panel rooted in a ConstraintLayout. The panel holds a title, a
 * caption, a subtitle, a cover image, a rounded container and a row of three buttons. inflate
 * creates the view tree and hands it to bind. bind resolves nine children by id and throws, naming
 * the first missing one, so a returned binding never holds a null child.
 */
package app.avatar2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.pridalor.core.widget.RoundedParent;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

public final class DetailsPanelBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final AppCompatTextView titleText;

    public final LinearLayoutCompat actionsContainer;

    public final MaterialButton firstButton;

    public final MaterialButton secondButton;

    public final MaterialButton thirdButton;

    public final AppCompatTextView subtitleText;

    public final ConstraintLayout panelLayout;

    public final ImageView coverImage;

    public final RoundedParent roundedContainer;

    public final AppCompatTextView captionText;

    /**
     * The root is stored twice, as root and as panelLayout, so any change made through either
     * field affects the same view.
     */
    private DetailsPanelBinding(ConstraintLayout rootView, AppCompatTextView titleText, LinearLayoutCompat actionsContainer, MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton, AppCompatTextView subtitleText, ConstraintLayout panelLayout, ImageView coverImage, RoundedParent roundedContainer, AppCompatTextView captionText) {
        this.root = rootView;
        this.titleText = titleText;
        this.actionsContainer = actionsContainer;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.subtitleText = subtitleText;
        this.panelLayout = panelLayout;
        this.coverImage = coverImage;
        this.roundedContainer = roundedContainer;
        this.captionText = captionText;
    }

    @NonNull
    public static DetailsPanelBinding bind(@NonNull View rootView) {
        // Lookups run in a fixed order, and id is updated before each one, so the error path
        // reports whichever id failed first.
        int id = R.id.title_text;
        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = R.id.actions_container;
            LinearLayoutCompat actionsContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (actionsContainer != null) {
                id = R.id.first_button;
                MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                if (firstButton != null) {
                    id = R.id.second_button;
                    MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                    if (secondButton != null) {
                        id = R.id.third_button;
                        MaterialButton thirdButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                        if (thirdButton != null) {
                            // The resource id label_text feeds subtitleText here, and subtitle
                            // below feeds captionText. The field names and the id names do not
                            // line up.
                            id = R.id.label_text;
                            AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (subtitleText != null) {
                                // The cast sits in the middle of the chain. A root that is not a
                                // ConstraintLayout throws ClassCastException only after the first
                                // six children are found, and before cover_image is looked up.
                                ConstraintLayout root = (ConstraintLayout) rootView;
                                id = R.id.cover_image;
                                ImageView coverImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (coverImage != null) {
                                    id = R.id.rounded_container;
                                    RoundedParent roundedContainer = (RoundedParent) ViewBindings.findChildViewById(rootView, id);
                                    if (roundedContainer != null) {
                                        id = R.id.subtitle;
                                        AppCompatTextView captionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (captionText != null) {
                                            // The same root object is passed for both root and
                                            // panelLayout, so getRoot() and panelLayout return one
                                            // view.
                                            return new DetailsPanelBinding(root, titleText, actionsContainer, firstButton, secondButton, thirdButton, subtitleText, root, coverImage, roundedContainer, captionText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message is built from the resource name of the last id tried, which is the one that
        // came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DetailsPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and then added by hand, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.details_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
