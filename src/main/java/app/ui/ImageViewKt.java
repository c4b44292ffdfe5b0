package app.ui;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import imaging.ComplianceApi;

import kotlin.jvm.internal.Intrinsics;

import resources.SearchDrawables;

public final class ImageViewKt {
    /**
     * The image_placeholder resource is handed to ComplianceApi.placeholder and shown until resId
     * loads. Each call creates a new ComplianceApi.
     */
    public static final void loadImageResource(ImageView receiver, @DrawableRes int resId) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        ComplianceApi complianceApi = new ComplianceApi();
        int resourceId = SearchDrawables.image_placeholder;
        com.bumptech.glide.Glide.with(receiver.getContext()).load(resId).apply(complianceApi.placeholder(resourceId)).into(receiver);
    }
}
