// Stand-in for AndroidUtilCode 1.3 (com.blankj.utilcode.utils.TimeUtils): current time and spans.
package com.blankj.utilcode.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    public static long getNowTimeMills() {
        return System.currentTimeMillis();
    }

    public static String getNowTimeString(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    /** Distance between millis and now, in the given unit. */
    public static long getTimeSpanByNow(long millis, ConstUtils.TimeUnit unit) {
        return Math.abs(getNowTimeMills() - millis) / unit.millis;
    }
}
