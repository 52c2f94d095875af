/*
 * Runtime-retained annotation for types that carries an array of classes, which reflection can
 * read while the app runs.
 */
package beltatia.com.br.salescall.util.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BasicEntities {

    Class<?>[] entities();

}
