/*
 * Holds the settings of a picker flow as a Parcelable. These are twelve values: flags for image,
 * video, photo, library and recording, crop and square crop, single selection, an already-selected
 * item list, a crop-bottom flag, a toolbar title string resource and a selfie flag. Only four
 * flags have setters, and the rest are fixed after construction. Instances come from the full
 * constructor, from the mask constructor that fills in defaults, or from the Companion presets.
 * writeToParcel and PhotoOptionsCreator.createFromParcel share one field order, so adding or
 * moving a field means changing both.
 */
package co.pridalor.commoncamera.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnebex.rximagepicker_extension.entity.Item;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import co.pridalor.android.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoOptions implements Parcelable {
    private boolean canSelectImage;
    private boolean canSelectVideo;
    private boolean canTakePhoto;
    private boolean canSelectLibrary;
    private boolean cropImage;
    private boolean cropSquare;
    private boolean isSingleSelection;
    /**
     * Stored as passed in and returned by getSelectedItems with no copy. After the defaults are
     * applied it is an empty immutable list, while after unparcelling it is an ArrayList.
     */
    private final List<Item> selectedItems;
    private boolean canRecordVideo;
    private final boolean shouldDisableCropBottomActions;
    /**
     * A string resource id. The mask constructor swaps in R.string.toolbarTitle, which is why both
     * presets can pass 0 here.
     */
    private final int toolbarTitleResId;
    private final boolean selfieCamera;
    /**
     * The single Companion instance holds the camera-only and video-only preset factories.
     */
    public static final Companion Companion = new Companion(null);
    public static final Parcelable.Creator<PhotoOptions> CREATOR = new PhotoOptionsCreator();

    public final boolean getCanSelectImage() {
        return this.canSelectImage;
    }

    public final void setCanSelectImage(boolean canSelectImage) {
        this.canSelectImage = canSelectImage;
    }

    public final boolean getCanSelectVideo() {
        return this.canSelectVideo;
    }

    public final void setCanSelectVideo(boolean canSelectVideo) {
        this.canSelectVideo = canSelectVideo;
    }

    public final boolean getCanTakePhoto() {
        return this.canTakePhoto;
    }

    public final void setCanTakePhoto(boolean canTakePhoto) {
        this.canTakePhoto = canTakePhoto;
    }

    public final boolean getCanSelectLibrary() {
        return this.canSelectLibrary;
    }

    public final void setCanSelectLibrary(boolean canSelectLibrary) {
        this.canSelectLibrary = canSelectLibrary;
    }

    public final boolean getCropImage() {
        return this.cropImage;
    }

    public final boolean getCropSquare() {
        return this.cropSquare;
    }

    public final boolean isSingleSelection() {
        return this.isSingleSelection;
    }

    public final List<Item> getSelectedItems() {
        return this.selectedItems;
    }

    public final boolean getCanRecordVideo() {
        return this.canRecordVideo;
    }

    public final boolean getShouldDisableCropBottomActions() {
        return this.shouldDisableCropBottomActions;
    }

    public final int getToolbarTitleResId() {
        return this.toolbarTitleResId;
    }

    public final boolean getSelfieCamera() {
        return this.selfieCamera;
    }

    /**
     * Only selectedItems is checked for null. No combination of flags is rejected, so
     * canRecordVideo may be true while canSelectVideo is false, as createVideoOptions does.
     */
    public PhotoOptions(boolean canSelectImage, boolean canSelectVideo, boolean canTakePhoto, boolean canSelectLibrary, boolean cropImage, boolean cropSquare, boolean isSingleSelection, List<Item> selectedItems, boolean canRecordVideo, boolean shouldDisableCropBottomActions, int toolbarTitleResId, boolean selfieCamera) {
        Intrinsics.checkNotNullParameter(selectedItems, "selectedItems");
        this.canSelectImage = canSelectImage;
        this.canSelectVideo = canSelectVideo;
        this.canTakePhoto = canTakePhoto;
        this.canSelectLibrary = canSelectLibrary;
        this.cropImage = cropImage;
        this.cropSquare = cropSquare;
        this.isSingleSelection = isSingleSelection;
        this.selectedItems = selectedItems;
        this.canRecordVideo = canRecordVideo;
        this.shouldDisableCropBottomActions = shouldDisableCropBottomActions;
        this.toolbarTitleResId = toolbarTitleResId;
        this.selfieCamera = selfieCamera;
    }

    // Default-argument constructor: each set bit of the mask replaces the matching argument with its default;
    // canRecordVideo defaults to the resolved canSelectVideo.
    public PhotoOptions(boolean canSelectImage, boolean canSelectVideo, boolean canTakePhoto, boolean canSelectLibrary, boolean cropImage, boolean cropSquare, boolean isSingleSelection, List selectedItems, boolean canRecordVideo, boolean shouldDisableCropBottomActions, int toolbarTitleResId, boolean selfieCamera, int mask, DefaultConstructorMarker marker) {
        // Example: mask 256 with canSelectVideo true and canRecordVideo false passed in gives
        // canRecordVideo true. Mask 258 turns both into false, because bit 2 clears canSelectVideo
        // before bit 256 copies it.
        this((mask & 1) != 0 ? true : canSelectImage,
                (mask & 2) != 0 ? false : canSelectVideo,
                (mask & 4) != 0 ? true : canTakePhoto,
                (mask & 8) != 0 ? true : canSelectLibrary,
                (mask & 16) != 0 ? false : cropImage,
                (mask & 32) != 0 ? false : cropSquare,
                (mask & 64) != 0 ? true : isSingleSelection,
                (mask & 128) != 0 ? CollectionsKt.emptyList() : selectedItems,
                (mask & 256) != 0 ? ((mask & 2) != 0 ? false : canSelectVideo) : canRecordVideo,
                (mask & 512) != 0 ? false : shouldDisableCropBottomActions,
                (mask & 1024) != 0 ? R.string.toolbarTitle : toolbarTitleResId,
                (mask & 2048) != 0 ? false : selfieCamera);
    }

    /**
     * Mask 4095 sets all twelve bits, so every argument is replaced. The result is image, photo,
     * library and single selection true, an empty list, title R.string.toolbarTitle, and all else
     * false. The null list is never used.
     */
    public PhotoOptions() {
        this(false, false, false, false, false, false, false, (List)null, false, false, 0, false, 4095, (DefaultConstructorMarker)null);
    }

    /**
     * Compares all twelve fields. The list goes through Intrinsics.areEqual, so list equality
     * depends on the lists' own equals and on Item.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PhotoOptions)) {
            return false;
        }
        PhotoOptions other = (PhotoOptions) o;
        if (this.canSelectImage != other.canSelectImage) {
            return false;
        }
        if (this.canSelectVideo != other.canSelectVideo) {
            return false;
        }
        if (this.canTakePhoto != other.canTakePhoto) {
            return false;
        }
        if (this.canSelectLibrary != other.canSelectLibrary) {
            return false;
        }
        if (this.cropImage != other.cropImage) {
            return false;
        }
        if (this.cropSquare != other.cropSquare) {
            return false;
        }
        if (this.isSingleSelection != other.isSingleSelection) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedItems, other.selectedItems)) {
            return false;
        }
        if (this.canRecordVideo != other.canRecordVideo) {
            return false;
        }
        if (this.shouldDisableCropBottomActions != other.shouldDisableCropBottomActions) {
            return false;
        }
        if (this.toolbarTitleResId != other.toolbarTitleResId) {
            return false;
        }
        return this.selfieCamera == other.selfieCamera;
    }

    @Override
    public int hashCode() {
        // Folds the same twelve fields in the same order as equals, with booleans as 1 or 0 and a
        // multiplier of 31, so equal objects hash alike. Integer overflow just wraps.
        int result = this.canSelectImage ? 1 : 0;
        result = result * 31 + (this.canSelectVideo ? 1 : 0);
        result = result * 31 + (this.canTakePhoto ? 1 : 0);
        result = result * 31 + (this.canSelectLibrary ? 1 : 0);
        result = result * 31 + (this.cropImage ? 1 : 0);
        result = result * 31 + (this.cropSquare ? 1 : 0);
        result = result * 31 + (this.isSingleSelection ? 1 : 0);
        result = result * 31 + this.selectedItems.hashCode();
        result = result * 31 + (this.canRecordVideo ? 1 : 0);
        result = result * 31 + (this.shouldDisableCropBottomActions ? 1 : 0);
        result = result * 31 + this.toolbarTitleResId;
        result = result * 31 + (this.selfieCamera ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PhotoOptions(canSelectImage=" + this.canSelectImage + ", canSelectVideo=" + this.canSelectVideo
                + ", canTakePhoto=" + this.canTakePhoto + ", canSelectLibrary=" + this.canSelectLibrary
                + ", cropImage=" + this.cropImage + ", cropSquare=" + this.cropSquare
                + ", isSingleSelection=" + this.isSingleSelection + ", selectedItems=" + this.selectedItems
                + ", canRecordVideo=" + this.canRecordVideo
                + ", shouldDisableCropBottomActions=" + this.shouldDisableCropBottomActions
                + ", toolbarTitleResId=" + this.toolbarTitleResId + ", selfieCamera=" + this.selfieCamera + ")";
    }

    /**
     * Booleans are written as ints 1 or 0. createFromParcel reads every value back in exactly this
     * sequence.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.canSelectImage ? 1 : 0);
        out.writeInt(this.canSelectVideo ? 1 : 0);
        out.writeInt(this.canTakePhoto ? 1 : 0);
        out.writeInt(this.canSelectLibrary ? 1 : 0);
        out.writeInt(this.cropImage ? 1 : 0);
        out.writeInt(this.cropSquare ? 1 : 0);
        out.writeInt(this.isSingleSelection ? 1 : 0);
        // The count comes before the items so the reader knows how many parcelables to read before
        // the remaining ints.
        out.writeInt(this.selectedItems.size());
        Iterator<Item> iterator = this.selectedItems.iterator();

        while(iterator.hasNext()) {
            Item item = iterator.next();
            out.writeParcelable((Parcelable)item, flags);
        }

        out.writeInt(this.canRecordVideo ? 1 : 0);
        out.writeInt(this.shouldDisableCropBottomActions ? 1 : 0);
        out.writeInt(this.toolbarTitleResId);
        out.writeInt(this.selfieCamera ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class Companion {
        public final PhotoOptions createCameraOptions() {
            // Mask 3840 covers bits 256 to 2048. canRecordVideo follows canSelectVideo, which is
            // false, and the passed title 0 becomes R.string.toolbarTitle. Only canTakePhoto ends
            // up true.
            return new PhotoOptions(false, false, true, false, false, false, false, CollectionsKt.emptyList(), false, false, 0, false, 3840, (DefaultConstructorMarker)null);
        }

        public final PhotoOptions createVideoOptions() {
            List items = CollectionsKt.emptyList();
            // Mask 3584 covers bits 512 to 2048, leaving 256 clear so the explicit canRecordVideo
            // true is kept. The title still becomes R.string.toolbarTitle.
            return new PhotoOptions(false, false, false, false, false, false, false, items, true, false, 0, false, 3584, (DefaultConstructorMarker)null);
        }

        private Companion() {
        }

        /**
         * Takes the marker only so that the static Companion field can build the single instance
         * through the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }


    }


    public static final class PhotoOptionsCreator implements Parcelable.Creator<PhotoOptions> {
        @Override
        public final PhotoOptions createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            // Any nonzero int reads as true, matching the 1 or 0 that writeToParcel writes.
            boolean canSelectImage = in.readInt() != 0;
            boolean canSelectVideo = in.readInt() != 0;
            boolean canTakePhoto = in.readInt() != 0;
            boolean canSelectLibrary = in.readInt() != 0;
            boolean cropImage = in.readInt() != 0;
            boolean cropSquare = in.readInt() != 0;
            boolean isSingleSelection = in.readInt() != 0;
            int size = in.readInt();
            // Presized to the written count. The loop then adds exactly that many items.
            List selectedItems = (List)(new ArrayList(size));

            for(int index = 0; index != size; ++index) {
                // PhotoOptions' class loader resolves the Item class. Each entry is added as read,
                // including a null.
                selectedItems.add(in.readParcelable(PhotoOptions.class.getClassLoader()));
            }

            boolean canRecordVideo = in.readInt() != 0;
            boolean shouldDisableCropBottomActions = in.readInt() != 0;
            int toolbarTitleResId = in.readInt();
            boolean selfieCamera = in.readInt() != 0;
            return new PhotoOptions(canSelectImage, canSelectVideo, canTakePhoto, canSelectLibrary, cropImage, cropSquare, isSingleSelection, selectedItems, canRecordVideo, shouldDisableCropBottomActions, toolbarTitleResId, selfieCamera);
        }

        @Override
        public final PhotoOptions[] newArray(int size) {
            return new PhotoOptions[size];
        }
    }
}
