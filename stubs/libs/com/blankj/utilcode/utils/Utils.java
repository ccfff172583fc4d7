// Stand-in for AndroidUtilCode 1.3 (com.blankj.utilcode.utils.Utils): holds the application context
// the other utils use; the application calls init once.
package com.blankj.utilcode.utils;

import android.content.Context;

public class Utils {
    private static Context context;

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    /**
     * Returns null before init here, where the library throws.
     */
    public static Context getContext() {
        return context;
    }
}
