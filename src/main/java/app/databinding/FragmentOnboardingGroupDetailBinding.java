/*
 * Binds the onboarding group detail layout. The static inflate methods inflate that layout through
 * ViewDataBinding and cast the result to this type, whose fields then hold the header, card, tag
 * and join-button views. setViewModel is left to a subclass, and mViewModel is available for it to
 * keep the model.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji.widget.EmojiTextView;

import co.pridalor.android.R;
import co.pridalor.android.features.onboarding.joingroup.OnboardingGroupDetailViewModel;
import co.pridalor.android.view_objects.ExpandableTextView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;
import com.pridalor.ui.widget.PillButton;

public abstract class FragmentOnboardingGroupDetailBinding extends ViewDataBinding {
    public final ExpandableTextView description;

    public final TextView title;

    public final FlexboxLayout tagsLayout;

    public final EmojiTextView nameText;

    public final ConstraintLayout headerContainer;

    public final MaterialCardView card;

    public final ImageView image;

    public final PillButton joinButton;

    public final EmojiTextView subtitle;

    public final ConstraintLayout container;

    public final TextView label;

    /**
     * Nothing here assigns this field, so it stays null until a subclass's setViewModel fills it.
     */
    protected OnboardingGroupDetailViewModel mViewModel;

    protected FragmentOnboardingGroupDetailBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ExpandableTextView description, TextView title,
        FlexboxLayout tagsLayout, EmojiTextView nameText, ConstraintLayout headerContainer,
        MaterialCardView card, ImageView image, PillButton joinButton, EmojiTextView subtitle,
        ConstraintLayout container, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.title = title;
        this.tagsLayout = tagsLayout;
        this.nameText = nameText;
        this.headerContainer = headerContainer;
        this.card = card;
        this.image = image;
        this.joinButton = joinButton;
        this.subtitle = subtitle;
        this.container = container;
        this.label = label;
    }

    /**
     * Implementations decide how the new model reaches the views; the base class only declares the
     * setter.
     */
    public abstract void setViewModel(OnboardingGroupDetailViewModel viewModel);

    public static FragmentOnboardingGroupDetailBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOnboardingGroupDetailBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the layout resource is bound to this class. attachToRoot is
        // passed through, so with true the new view is added to root.
        return ((FragmentOnboardingGroupDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_onboarding_group_detail, root, attachToRoot, component));
    }
}
