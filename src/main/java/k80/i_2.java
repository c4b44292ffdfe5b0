/*
 * Runtime-retained parameter annotation whose single string value must be supplied wherever the
 * annotation is used.
 */
package k80;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface i_2 {
    String value();
}
