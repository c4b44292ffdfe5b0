// Stand-in for Snap Creative Kit's sharing API (the Snap Kit is not served): sharing needs the
// Snapchat app, so a send fails with SNAPCHAT_NOT_INSTALLED unless that app is installed, and then
// hands the content to it as an intent.
package com.snapchat.kit.sdk.creative.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.snapchat.kit.sdk.creative.models.SnapContent;

public final class SnapCreativeKitApi {
    private static final String SNAPCHAT = "com.snapchat.android";
    private final Context context;

    public SnapCreativeKitApi(Context context) {
        this.context = context;
    }

    public void send(SnapContent content, SnapCreativeKitCompletionCallback callback) {
        try {
            context.getPackageManager().getPackageInfo(SNAPCHAT, 0);
        } catch (PackageManager.NameNotFoundException e) {
            if (callback != null) callback.onSendFailed(SnapCreativeKitSendError.SNAPCHAT_NOT_INSTALLED);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(SNAPCHAT).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, content.getCaptionText()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        if (callback != null) callback.onSendSuccess();
    }
}
