/*
 * Inflates or wraps a card layout rooted in a ConstraintLayout and holds direct references to its
 * eleven child views: buttons, a Lottie animation, icons, texts, a divider and a UserImageView.
 * inflate creates the view tree, and bind walks it. bind finds every child by id and fails fast,
 * naming the first absent one. If any child is absent, no binding is built.
 */
package app.avatar2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.pridalor.ui.widget.UserImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

public final class CardLayoutBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final MaterialButton actionButton;

    public final LottieAnimationView loadingAnimation;

    @NonNull
    public final ImageView leadingIcon;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView badgeIcon;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView trailingIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final UserImageView userImage;

    @NonNull
    public final MaterialButton secondaryButton;

    /**
     * The parameter order follows bind's lookup order, not the field order. Several parameters
     * share a type (four ImageView-like views, three TextViews and two MaterialButtons), so
     * swapping two of them would still compile but would bind the wrong view.
     */
    private CardLayoutBinding(ConstraintLayout rootView, MaterialButton actionButton, LottieAnimationView loadingAnimation, ImageView leadingIcon, @NonNull View divider, @NonNull TextView titleText, @NonNull UserImageView userImage, MaterialButton secondaryButton, @NonNull TextView subtitleText, @NonNull ImageView trailingIcon, @NonNull TextView captionText, @NonNull ImageView badgeIcon) {
        this.root = rootView;
        this.actionButton = actionButton;
        this.loadingAnimation = loadingAnimation;
        this.leadingIcon = leadingIcon;
        this.divider = divider;
        this.titleText = titleText;
        this.userImage = userImage;
        this.secondaryButton = secondaryButton;
        this.subtitleText = subtitleText;
        this.trailingIcon = trailingIcon;
        this.captionText = captionText;
        this.badgeIcon = badgeIcon;
    }

    @NonNull
    public static CardLayoutBinding bind(@NonNull View rootView) {
        // Each child is looked up in a fixed order, and id is reassigned before each lookup. The
        // first null falls out of the nesting to the throw at the end with id still naming that
        // view. A card missing only badge_icon therefore runs all ten earlier lookups first.
        int id = R.id.action_button;
        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = R.id.loading_animation;
            LottieAnimationView loadingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (loadingAnimation != null) {
                id = R.id.leading_icon;
                ImageView leadingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (leadingIcon != null) {
                    id = R.id.divider;
                    // The divider is kept as a plain View with no cast, so a view of any type with
                    // this id is accepted.
                    View divider = ViewBindings.findChildViewById(rootView, id);
                    if (divider != null) {
                        // The resource id card_title feeds the field titleText, and card_subtitle
                        // below feeds subtitleText.
                        id = R.id.card_title;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            id = R.id.user_image;
                            UserImageView userImage = (UserImageView) ViewBindings.findChildViewById(rootView, id);
                            if (userImage != null) {
                                id = R.id.secondary_button;
                                MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                if (secondaryButton != null) {
                                    id = R.id.card_subtitle;
                                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (subtitleText != null) {
                                        id = R.id.trailing_icon;
                                        ImageView trailingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (trailingIcon != null) {
                                            id = R.id.caption_text;
                                            TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (captionText != null) {
                                                id = R.id.badge_icon;
                                                ImageView badgeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (badgeIcon != null) {
                                                    // The root cast happens only after all eleven
                                                    // children are found, so a non-ConstraintLayout root
                                                    // throws ClassCastException only when every id is
                                                    // present.
                                                    return new CardLayoutBinding((ConstraintLayout) rootView, actionButton, loadingAnimation, leadingIcon, divider, titleText, userImage, secondaryButton, subtitleText, trailingIcon, captionText, badgeIcon);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing int id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CardLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps parent out of the inflate call's attach step, and the call returns
        // the layout's own root, which bind needs as its search root. parent may still give the
        // root its layout params. Attaching then happens through addView, so a true attachToParent
        // with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.card_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // getRoot returns the same ConstraintLayout that bind received or inflate created.
        return this.root;
    }
}
