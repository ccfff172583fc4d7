package com.evlato.base.util;

import android.content.Context;

import java.io.File;

public class Utils {

    /**
     * The app's own folder on external storage (internal files folder when there is none),
     * created if missing.
     */
    public static File getAppRootPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage isn't available.
        if (dir == null) dir = context.getFilesDir();
        // The result of mkdirs is ignored; it is false when the folder already exists.
        dir.mkdirs();
        return dir;
    }
}
