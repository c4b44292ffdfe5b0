/*
 * Shows an optional photo resource with a flag saying whether it can be edited. equals and
 * hashCode cover both values, while hasSameContent compares only the image URLs found inside the
 * resources.
 */
package app.ui.items;

import app.social.DataItem;
import app.social.PhotoResource;
import com.pridalor.core.domain.entity.ImageResource;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ImageItem extends DataItem {
    private final boolean canEdit;
    private final PhotoResource resource;

    public ImageItem(PhotoResource resource, boolean canEdit) {
        this.resource = resource;
        this.canEdit = canEdit;
    }

    public /* synthetic */ ImageItem(PhotoResource resource, boolean canEdit, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of mask means canEdit was omitted, which then defaults to true.
        this(resource, (mask & 2) != 0 ? true : canEdit);
    }

    public final boolean isCanEdit() {
        return this.canEdit;
    }

    public final PhotoResource getResource() {
        return this.resource;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageItem)) {
            return false;
        }
        ImageItem imageItem = (ImageItem) other;
        return Intrinsics.areEqual(this.resource, imageItem.resource) && this.canEdit == imageItem.canEdit;
    }

    public int hashCode() {
        PhotoResource photoResource = this.resource;
        // A null resource hashes as 0 before the flag is added.
        return ((photoResource == null ? 0 : photoResource.hashCode()) * 31) + (this.canEdit ? 1 : 0);
    }

    @Override
    public boolean hasSameContent(DataItem other) {
        String url;
        String otherUrl;
        ImageResource imageResource;
        if (!(other instanceof ImageItem)) {
            return false;
        }
        PhotoResource photoResource = this.resource;
        // A missing resource and a missing image resource both give a null URL.
        if (photoResource == null || (imageResource = photoResource.getImageResource()) == null) {
            url = null;
        } else {
            url = imageResource.getUrl();
        }
        PhotoResource otherResource = ((ImageItem) other).resource;
        if (otherResource == null) {
            otherUrl = null;
        } else {
            ImageResource otherImage = otherResource.getImageResource();
            if (otherImage == null) {
                otherUrl = null;
            } else {
                otherUrl = otherImage.getUrl();
            }
        }
        // URLs compare with null-aware equality, so two items with no URL count as the same
        // content, and canEdit plays no part. Example: a null resource against a resource without
        // an image gives null and null, hence true.
        if (Intrinsics.areEqual(url, otherUrl)) {
            return true;
        }
        return false;
    }

    public String toString() {
        PhotoResource photoResource = this.resource;
        boolean canEdit = this.canEdit;
        return "ImageItem(resource=" + photoResource + ", canEdit=" + canEdit + ")";
    }
}
