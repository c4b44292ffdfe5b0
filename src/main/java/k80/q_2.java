/*
 * Runtime-retained parameter annotation with an optional string value and an encoding string whose
 * default is "binary".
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
public @interface q_2 {
    String value() default "";

    String encoding() default "binary";
}
