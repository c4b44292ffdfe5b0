// Stand-in for RxImagePicker's MimeType (com.qingmei2.rximagepicker_extension is not served): the
// media types a picker may offer, with only the constants that the app names.
package com.qingmei2.rximagepicker_extension;

public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    MP4("video/mp4"),
    QUICKTIME("video/quicktime");

    private final String mimeTypeName;

    MimeType(String mimeTypeName) {
        this.mimeTypeName = mimeTypeName;
    }

    @Override
    public String toString() {
        return mimeTypeName;
    }
}
