package app.ui;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.request.RequestOptions;

import kotlin.jvm.internal.Intrinsics;

import co.pridalor.android.R;

public final class ImageViewKt {
    /**
     * The image_placeholder resource is handed to RequestOptions.placeholder and shown until resId
     * loads. Each call creates a new RequestOptions.
     */
    public static final void loadImageResource(ImageView receiver, @DrawableRes int resId) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        RequestOptions complianceApi = new RequestOptions();
        int resourceId = R.drawable.image_placeholder;
        com.bumptech.glide.Glide.with(receiver.getContext()).load(resId).apply(complianceApi.placeholder(resourceId)).into(receiver);
    }
}
