package foundation.util;

import android.content.Context;

/**
 * Resources are always read through the application context, so theme-specific values of the
 * passed context are not used.
 */
public class ResUtils {

    public static String getString(Context com, int id){
        return com.getApplicationContext().getResources().getString(id);
    }

    public static float getDimen(Context com, int id){
        return com.getApplicationContext().getResources().getDimension(id);
    }

    public static int getColor(Context com, int id){
        return com.getApplicationContext().getResources().getColor(id);
    }

}
