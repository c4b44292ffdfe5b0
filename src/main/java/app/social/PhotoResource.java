/*
 * Pairs a required ImageResource with an optional MediaSize as an immutable value. The secondary
 * constructor lets callers leave the size out. It forwards to the primary constructor, so the
 * image null check still runs on that path.
 */
package app.social;

import com.pridalor.core.domain.entity.ImageResource;
import com.pridalor.core.domain.entity.MediaSize;

public final class PhotoResource {
    public PhotoResource(final ImageResource ImageResource, final MediaSize MediaSize) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ImageResource, "imageResource");
        this.imageResource = ImageResource;
        this.size = MediaSize;
    }

    // Default-argument constructor: bit 2 of the mask leaves the size unset.
    public PhotoResource(ImageResource imageResource, MediaSize mediaSize, final int n, final kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        // For example, n = 2 gives a null size whatever mediaSize holds, while n = 0 passes
        // mediaSize through; no other bit changes the result.
        this(imageResource, (n & 0x2) != 0 ? null : mediaSize);
    }

    public final ImageResource getImageResource() {
        return this.imageResource;
    }

    public final MediaSize getSize() {
        return this.size;
    }

    public String toString() {
        return "PhotoResource(imageResource=" + this.imageResource + ", size=" + this.size + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PhotoResource)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.imageResource, ((PhotoResource) other).imageResource)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.size, ((PhotoResource) other).size)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // imageResource is hashed directly because the constructor rejects null for it; a null
        // size adds 0.
        int result = this.imageResource.hashCode();
        result = result * 31 + (this.size != null ? this.size.hashCode() : 0);
        return result;
    }

    private final ImageResource imageResource;

    private final MediaSize size;
}
