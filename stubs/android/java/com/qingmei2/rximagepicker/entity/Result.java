// Stand-in for RxImagePicker's Result (com.qingmei2.rximagepicker is not served): one picked image,
// as the content Uri that Android's own picker handed back.
package com.qingmei2.rximagepicker.entity;

import android.net.Uri;

public final class Result {
    private final Uri uri;

    public Result(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
