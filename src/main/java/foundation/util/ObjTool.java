/*
 * Overloaded emptiness checks, chosen by the argument's static type. Each returns false when the
 * argument is null or holds nothing, and true otherwise. The String and Object[] forms add extra
 * cases.
 */
package foundation.util;

import java.util.List;
import java.util.Map;

public class ObjTool {
    
    public static boolean isNotNull(String value) {
        boolean flag = true;
        // Trimming means "   " counts as empty, and so does " NULL ", because the text "null" is
        // compared ignoring case.
        if (value == null || ("".equals(value.trim())) || value.trim().equalsIgnoreCase("null")) {
            flag = false;
        }
        return flag;
    }

    public static boolean isNotNull(String[] values) {
        boolean flag = true;
        if (values == null || values.length == 0) {
            flag = false;
        }
        return flag;
    }

    public static boolean isNotNull(List values) {
        boolean flag = true;
        if (values == null || values.size() == 0) {
            flag = false;
        }
        return flag;
    }

    public static boolean isNotNull(Map values) {
        boolean flag = true;
        if (values == null || values.size() == 0) {
            flag = false;
        }
        return flag;
    }

    public static boolean isNotNull(Object[] values) {
        boolean flag = true;
        // Only the first element is checked, so {null, x} gives false while {x, null} gives true.
        if (values == null || values.length == 0 || values[0] == null) {
            flag = false;
        }
        return flag;
    }

    /**
     * Java uses this form only when no more specific overload fits, so a String held in an Object
     * variable is not trimmed here.
     */
    public static boolean isNotNull(Object values) {
        boolean flag = true;
        if (values == null) {
            flag = false;
        }
        return flag;
    }

}
