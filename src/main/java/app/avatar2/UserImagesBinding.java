/*
 * Binds three UserImageView children inside a required parent into which the layout is inflated,
 * and that parent serves as the root. bind resolves the images in a fixed order and throws, naming
 * the first missing id. inflate always ends in bind.
 */
package app.avatar2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridalor.ui.widget.UserImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.pridalor.android.R;

public final class UserImagesBinding implements ViewBinding {
    private final View root;

    public final UserImageView bottomRightAvatar;

    public final UserImageView singleAvatar;

    public final UserImageView topLeftAvatar;

    /**
     * The ids map to fields as follows: first_image goes to bottomRightAvatar, second_image goes
     * to singleAvatar and third_image goes to topLeftAvatar. The constructor parameter names
     * follow the ids, not the fields.
     */
    private UserImagesBinding(View rootView, UserImageView firstImage, UserImageView secondImage, UserImageView thirdImage) {
        this.root = rootView;
        this.bottomRightAvatar = firstImage;
        this.singleAvatar = secondImage;
        this.topLeftAvatar = thirdImage;
    }

    @NotNull
    public static UserImagesBinding bind(@NotNull View rootView) {
        // The lookup order is first_image, then second_image, then third_image. id tracks the one
        // in progress so a failure can be named.
        int id = R.id.first_image;
        UserImageView firstImage = (UserImageView) ViewBindings.findChildViewById(rootView, id);
        if (firstImage != null) {
            id = R.id.second_image;
            UserImageView secondImage = (UserImageView) ViewBindings.findChildViewById(rootView, id);
            if (secondImage != null) {
                id = R.id.third_image;
                UserImageView thirdImage = (UserImageView) ViewBindings.findChildViewById(rootView, id);
                if (thirdImage != null) {
                    // rootView is passed through uncast, so with inflate the root is the parent
                    // ViewGroup.
                    return new UserImagesBinding(rootView, firstImage, secondImage, thirdImage);
                }
            }
        }
        // If, for example, only third_image is absent, the message names third_image after the
        // first two lookups have succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NotNull
    public static UserImagesBinding inflate(@NotNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // A null parent is rejected even though the parameter is marked Nullable.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout is attached to parent and the inflated view is not kept. bind(parent)
        // searches parent for the three images.
        inflater.inflate(R.layout.user_images, parent);
        return bind(parent);
    }

    @Override
    @NotNull
    public View getRoot() {
        return this.root;
    }
}
