/*
 * Holds the image, link and title views of a link preview layout whose contents are inflated
 * straight into a given parent. inflate adds the layout's views to the parent and then binds
 * against the parent itself, so the parent becomes the root. bind resolves the three views by id
 * and throws an exception naming the first one it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import co.pridalor.android.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class LinkMessageViewBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ShapeableImageView image;

    @NonNull
    public final TextView link;

    @NonNull
    public final TextView title;

    private LinkMessageViewBinding(@NonNull View rootView, @NonNull ShapeableImageView image,
            @NonNull TextView link, @NonNull TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.link = link;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LinkMessageViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Checked at runtime despite the annotation, because the inflated views go into parent and
        // parent becomes the root; without a parent there is nothing to bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent and returns nothing used
        // here.
        inflater.inflate(R.layout.link_message_view, parent);
        return bind(parent);
    }

    @NonNull
    public static LinkMessageViewBinding bind(@NonNull View rootView) {
        int id;
        // A break jumps past the return to the exception below, with id still naming the lookup
        // that failed.
        missingId: {
            id = R.id.image;
            ShapeableImageView image = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.link;
            TextView link = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (link == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new LinkMessageViewBinding(rootView, image, link, title);
        }
        // getResourceName returns the "package:type/entry" form of the missing id, so the message
        // names the exact view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
