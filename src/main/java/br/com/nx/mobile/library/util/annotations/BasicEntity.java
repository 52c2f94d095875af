/*
 * Runtime-visible annotation for a type that carries one required table name string, which can be
 * read by reflection while the app runs.
 */
package br.com.nx.mobile.library.util.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BasicEntity {

    String tableName();

}
