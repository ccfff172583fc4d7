/*
 * Reports whether a network is connected by calling the utilcode NetworkUtils.
 */
package foundation.util;

import android.content.Context;

import com.blankj.utilcode.utils.NetworkUtils;

public class NetWorkUtils {

    public static boolean isNetworkConnected(Context context) {
        return NetworkUtils.isConnected();
    }
}
