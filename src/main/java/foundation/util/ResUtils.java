/*
 * Thin lookups of string, dimension and color resources by id, always through the application
 * context rather than the one passed in.
 */
package foundation.util;

import android.content.Context;

public class ResUtils {

    public static String getString(Context context, int id){
        return context.getApplicationContext().getResources().getString(id);
    }

    /**
     * getDimension returns the value already converted to pixels, as a float.
     */
    public static float getDimen(Context context, int id){
        return context.getApplicationContext().getResources().getDimension(id);
    }

    public static int getColor(Context context, int id){
        return context.getApplicationContext().getResources().getColor(id);
    }

}
