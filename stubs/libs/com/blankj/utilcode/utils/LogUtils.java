// Stand-in for AndroidUtilCode 1.3 (com.blankj.utilcode.utils.LogUtils): logging over android.util.Log.
package com.blankj.utilcode.utils;

import android.util.Log;

public class LogUtils {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(Object msg) {
        Log.e("LogUtils", String.valueOf(msg));
    }
}
