/*
 * Field marker for InjectUtil.injectPresenter, which builds the field's type through a public
 * Object constructor.
 */
package foundation.base.activity.quickinject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Presenter {
    String value() default "";
}
