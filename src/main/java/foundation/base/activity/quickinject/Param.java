/*
 * Marks a field for InjectUtil.injectParam; an empty key means the field name, and type defaults
 * to BUNDLE.
 */
package foundation.base.activity.quickinject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Param {
    String key() default "";

    ParamType type() default ParamType.BUNDLE;
}
