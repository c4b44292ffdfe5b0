/*
 * Runtime-retained parameter annotation whose only attribute is a boolean encoded flag, false
 * unless set explicitly.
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
public @interface d_2 {
    boolean encoded() default false;
}
