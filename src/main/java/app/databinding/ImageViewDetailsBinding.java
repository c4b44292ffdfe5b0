/*
 * Looks up a zoomable PhotoView and a toolbar inside a FrameLayout root for an image details
 * screen. inflate inflates fragment_imageview_details and calls bind. bind checks image first and
 * then toolbar, and throws a NullPointerException naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import co.pridalor.android.R;

import com.github.chrisbanes.photoview.PhotoView;

public final class ImageViewDetailsBinding implements androidx.viewbinding.ViewBinding {

    private final FrameLayout root;

    public final PhotoView image;
    public final Toolbar toolbar;

    private ImageViewDetailsBinding(FrameLayout root,PhotoView image, Toolbar toolbar) {
        this.root = root;
        this.image = image;
        this.toolbar = toolbar;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * view must be a FrameLayout, or the cast at construction throws ClassCastException; the
     * lookups search its children.
     */
    public static ImageViewDetailsBinding bind(View view){
        // id tracks the view currently looked up, for the error message
        int id = R.id.image;
        PhotoView image = (PhotoView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.image);
        if (image != null) {
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toolbar);
            if (toolbar != null) {
                return new ImageViewDetailsBinding((FrameLayout) view,image,toolbar);
            }
        }

        // If image is missing, the toolbar is never looked up, so the message names image even
        // when both are absent.
        String missingView = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingView));
    }


    public static ImageViewDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters here but is added to only when attachToParent is true,
        // which then needs a non-null parent.
        View view = inflater.inflate(R.layout.fragment_imageview_details, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
