package com.evlato.base.system;

import android.content.Context;

/**
 * App name and version for the version page.
 */
public class AppUtils {

    public static String getAppName(Context context) {
        // The label is resolved through the package manager, so it follows the current locale.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getVersionName(Context context) {
        return foundation.util.AppUtils.getAppVersionName(context);
    }
}
