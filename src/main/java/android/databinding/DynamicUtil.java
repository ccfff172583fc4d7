package android.databinding;

/**
 * The generated helper the bindings use to unbox nullable variables: null gives the default value
 * of the primitive.
 */
public class DynamicUtil {
    /**
     * A null Integer gives 0 instead of throwing on unboxing.
     */
    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }
}
