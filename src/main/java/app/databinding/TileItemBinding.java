/*
 * Holds the seven views of the tile item layout: a button, a rounded avatar, an image, a title, a
 * subtitle and two layout containers. Its inflate methods inflate that layout through
 * ViewDataBinding and cast the result to this type. It declares no variables, so filling the views
 * is up to the caller or a subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.pridalor.android.R;

import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class TileItemBinding extends ViewDataBinding {
    public final MaterialButton button;

    public final RoundedImageView avatar;

    public final ImageView image;

    public final LinearLayout layout;

    public final ConstraintLayout container;

    public final TextView title;

    public final TextView subtitle;

    protected TileItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialButton button, RoundedImageView avatar, ImageView image, LinearLayout layout,
        ConstraintLayout container, TextView title, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.avatar = avatar;
        this.image = image;
        this.layout = layout;
        this.container = container;
        this.title = title;
        this.subtitle = subtitle;
    }

    public static TileItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component, which is the only difference from the
        // four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TileItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true, root must be non-null and the new view is added to it. The cast
        // fails if the layout is bound to another class.
        return ((TileItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.tile_item, root, attachToRoot, component));
    }
}
