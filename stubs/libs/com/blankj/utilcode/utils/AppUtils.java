// Stand-in for AndroidUtilCode 1.3 (com.blankj.utilcode.utils.AppUtils): app facts from PackageManager.
package com.blankj.utilcode.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {
    /** The installed version code, -1 if the package is unknown. */
    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
