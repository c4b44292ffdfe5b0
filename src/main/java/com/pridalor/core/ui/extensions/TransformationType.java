package com.pridalor.core.ui.extensions;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;

import imaging.CornerTransformations;

/**
 * Commonly used type used for transforming bitmap with use of Glide
 * @param [CENTER_CROP] center-crops the bitmap, as does [NONE]
 * @param [FIT_CENTER] fits the bitmap to the center
 */
public enum TransformationType {
    NONE,
    CENTER_CROP,
    FIT_CENTER;

    /**
     * This function creates the chosen transformation for a bitmap which is then used with a Glide Request
     * @param [roundedCorner] when positive, a rounded corner transformation with this radius is used instead
     */
    public final Transformation<Bitmap> createTransformation(float roundedCorner) {
        // Any positive radius overrides the enum value. Zero, negative or NaN falls through, and
        // both NONE and CENTER_CROP give CenterCrop.
        return roundedCorner > 0f ? CornerTransformations.INSTANCE.roundedCorners(roundedCorner) : this == FIT_CENTER ? new FitCenter() : new CenterCrop();
    }
}
