/*
 * Binds a layout made of an IconTitleSubtitleView and a MaterialButton. The views are inflated
 * straight into a required parent, and the children are then found inside that parent, which
 * becomes the binding's root. bind checks both children and throws, naming the first missing id.
 */
package app.avatar2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.pridalor.ui.widget.IconTitleSubtitleView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

public final class IconTitleButtonBinding implements ViewBinding {
    private final View root;

    public final MaterialButton actionButton;

    public final IconTitleSubtitleView iconTitleSubtitle;

    private IconTitleButtonBinding(View rootView, IconTitleSubtitleView iconTitleSubtitle, MaterialButton actionButton) {
        this.root = rootView;
        this.iconTitleSubtitle = iconTitleSubtitle;
        this.actionButton = actionButton;
    }

    @NotNull
    public static IconTitleButtonBinding bind(@NotNull View rootView) {
        int id = R.id.icon_title_subtitle;
        IconTitleSubtitleView iconTitleSubtitle = (IconTitleSubtitleView) ViewBindings.findChildViewById(rootView, id);
        if (iconTitleSubtitle != null) {
            id = R.id.icon_title_button;
            MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton != null) {
                // rootView is stored without a cast, so any View type can serve as the root.
                return new IconTitleButtonBinding(rootView, iconTitleSubtitle, actionButton);
            }
        }
        // id names the child that failed: icon_title_subtitle if the first lookup failed, or
        // icon_title_button if only the second did.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NotNull
    public static IconTitleButtonBinding inflate(@NotNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // The parameter is annotated Nullable, but a null parent is rejected here with a
        // NullPointerException whose message is parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This inflate call attaches the layout to parent and ignores the returned view. bind then
        // searches parent itself, so getRoot() returns parent, not a new layout root.
        inflater.inflate(R.layout.icon_title_button, parent);
        return bind(parent);
    }

    @Override
    @NotNull
    public View getRoot() {
        return this.root;
    }
}
