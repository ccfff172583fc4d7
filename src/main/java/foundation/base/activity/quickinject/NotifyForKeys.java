/*
 * Class-level runtime annotation holding key strings; InjectUtil.injectNotifys returns them, or
 * null when absent.
 */
package foundation.base.activity.quickinject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NotifyForKeys {
    String[] value();
}
