// Stand-in for AndroidUtilCode 1.3 (com.blankj.utilcode.utils.ConstUtils): time units in milliseconds.
package com.blankj.utilcode.utils;

public class ConstUtils {
    public enum TimeUnit {
        /**
         * Only MSEC here; the library also has SEC, MIN, HOUR and DAY.
         */
        MSEC(1);

        final long millis;

        TimeUnit(long millis) {
            this.millis = millis;
        }
    }
}
