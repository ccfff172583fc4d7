/*
 * Class-level runtime annotation with a required int, read by InjectUtil.injectLayout, which gives
 * -1 without it.
 */
package foundation.base.activity.quickinject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface LayoutID {
    int value();
}
