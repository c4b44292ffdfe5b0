/*
 * View binding for the previous_plan_item layout. bind() looks up fourteen child views by id in a
 * fixed order, takes the root itself as contentLayout, and passes everything to the private
 * constructor; inflate() inflates the layout and delegates to bind(). The first missing view stops
 * the lookups and raises a NullPointerException naming the id that failed. Field names differ from
 * several of the ids they come from, so searching for a field by its id name can mislead.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.pridalor.ui.widget.BaseTextView;
import com.pridalor.ui.widget.UserImageView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class PreviousPlanItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final UserImageView authorAvatar;

    @NonNull
    public final BaseTextView authorName;

    @NonNull
    public final LinearLayout authorLayout;

    @NonNull
    public final Space bottomSpace;

    /**
     * Not looked up by id: bind() assigns the root view itself, so it can never be reported
     * missing.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View dotDivider;

    @NonNull
    public final RoundedImageView imageView;

    @NonNull
    public final View line;

    @NonNull
    public final MaterialCardView mainCard;

    @NonNull
    public final MaterialButton previousPlanMore;

    @NonNull
    public final BaseTextView privatePlanText;

    @NonNull
    public final LinearLayout titleDateLayout;

    @NonNull
    public final Space smallBottomSpace;

    @NonNull
    public final BaseTextView dateText;

    @NonNull
    public final EmojiTextView titleText;

    /**
     * Private so instances come only from bind(), after every lookup has succeeded.
     */
    private PreviousPlanItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull UserImageView authorAvatar, @NonNull BaseTextView authorName,
            @NonNull LinearLayout authorLayout, @NonNull Space bottomSpace,
            @NonNull ConstraintLayout contentLayout, @NonNull View dotDivider,
            @NonNull RoundedImageView imageView, @NonNull View line, @NonNull MaterialCardView mainCard,
            @NonNull MaterialButton previousPlanMore, @NonNull BaseTextView privatePlanText,
            @NonNull LinearLayout titleDateLayout, @NonNull Space smallBottomSpace,
            @NonNull BaseTextView dateText, @NonNull EmojiTextView titleText) {
        this.rootView = rootView;
        this.authorAvatar = authorAvatar;
        this.authorName = authorName;
        this.authorLayout = authorLayout;
        this.bottomSpace = bottomSpace;
        this.contentLayout = contentLayout;
        this.dotDivider = dotDivider;
        this.imageView = imageView;
        this.line = line;
        this.mainCard = mainCard;
        this.previousPlanMore = previousPlanMore;
        this.privatePlanText = privatePlanText;
        this.titleDateLayout = titleDateLayout;
        this.smallBottomSpace = smallBottomSpace;
        this.dateText = dateText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PreviousPlanItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so params still come from the parent; with attachToParent
        // true the parent must be non-null or addView throws NullPointerException.
        @NonNull View root = inflater.inflate(R.layout.previous_plan_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PreviousPlanItemBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each failed lookup breaks out with id holding the id that failed, so the
        // message after the block names the first missing view. Example: without
        // relativeLayoutTitleDate, the message names that id and smallBottomSpace, textViewDate
        // and titleTxt are never searched.
        missingId: {
            id = R.id.authorAvatarImg;
            // Held in authorAvatar although the id is authorAvatarImg; the same holds for several
            // ids below.
            UserImageView authorAvatar = ViewBindings.findChildViewById(rootView, id);
            if (authorAvatar == null) {
                break missingId;
            }

            id = R.id.authorNameTxt;
            BaseTextView authorName = ViewBindings.findChildViewById(rootView, id);
            if (authorName == null) {
                break missingId;
            }

            id = R.id.authorV;
            LinearLayout authorLayout = ViewBindings.findChildViewById(rootView, id);
            if (authorLayout == null) {
                break missingId;
            }

            id = R.id.bottomSpace;
            Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
            if (bottomSpace == null) {
                break missingId;
            }

            // Casts the root, so a root that is not a ConstraintLayout throws ClassCastException
            // here, after the first four lookups and before the rest.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.dotV;
            View dotDivider = ViewBindings.findChildViewById(rootView, id);
            if (dotDivider == null) {
                break missingId;
            }

            id = R.id.imageView;
            // findChildViewById is generic, so a view of another type under this id throws
            // ClassCastException at this assignment instead of breaking out.
            RoundedImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.mainCard;
            MaterialCardView mainCard = ViewBindings.findChildViewById(rootView, id);
            if (mainCard == null) {
                break missingId;
            }

            id = R.id.previousPlanMoreImg;
            MaterialButton previousPlanMore = ViewBindings.findChildViewById(rootView, id);
            if (previousPlanMore == null) {
                break missingId;
            }

            id = R.id.privatePlanTxt;
            BaseTextView privatePlanText = ViewBindings.findChildViewById(rootView, id);
            if (privatePlanText == null) {
                break missingId;
            }

            id = R.id.relativeLayoutTitleDate;
            // A view under this id must be a LinearLayout, or the assignment throws
            // ClassCastException.
            LinearLayout titleDateLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleDateLayout == null) {
                break missingId;
            }

            id = R.id.smallBottomSpace;
            Space smallBottomSpace = ViewBindings.findChildViewById(rootView, id);
            if (smallBottomSpace == null) {
                break missingId;
            }

            id = R.id.textViewDate;
            BaseTextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.titleTxt;
            EmojiTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The first and sixth arguments are the same root view, passed as rootView and as
            // contentLayout.
            return new PreviousPlanItemBinding((ConstraintLayout) rootView, authorAvatar, authorName,
                    authorLayout, bottomSpace, contentLayout, dotDivider, imageView, line, mainCard,
                    previousPlanMore, privatePlanText, titleDateLayout, smallBottomSpace, dateText,
                    titleText);
        }
        // Reached only through a break, so id is always one of the fourteen looked-up ids.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
