// Stand-in for AndroidUtilCode 1.3 (com.blankj.utilcode.utils.EmptyUtils): null/empty checks.
package com.blankj.utilcode.utils;

import java.util.Collection;

public class EmptyUtils {
    /**
     * Empty arrays and maps count as not empty here, unlike the library.
     */
    public static boolean isEmpty(Object obj) {
        return obj == null || obj instanceof CharSequence && ((CharSequence) obj).length() == 0
                || obj instanceof Collection && ((Collection<?>) obj).isEmpty();
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }
}
