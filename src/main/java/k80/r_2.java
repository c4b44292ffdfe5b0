/*
 * Runtime-retained parameter annotation with only an encoding string attribute, which is "binary"
 * when omitted.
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
public @interface r_2 {
    String encoding() default "binary";
}
