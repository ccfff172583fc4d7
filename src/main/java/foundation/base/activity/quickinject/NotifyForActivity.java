/*
 * Class-level runtime annotation pairing a required string value with a Class given through
 * tclass.
 */
package foundation.base.activity.quickinject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface NotifyForActivity {
    String value();
    Class tclass();     //需要关联的界面
}
