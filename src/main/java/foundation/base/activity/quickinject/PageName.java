/*
 * Class-level runtime annotation with a required string; InjectUtil.injectPageName returns it, or
 * "" when absent.
 */
package foundation.base.activity.quickinject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PageName {
    String value();
}
