// Stand-in for U-Share (com.umeng.socialize.media.UMImage): an image given by resource or URL.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String url;

    public UMImage(Context context, int resId) {
        url = "android.resource://" + context.getPackageName() + "/" + resId;
    }

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public String toUrl() {
        return url;
    }
}
