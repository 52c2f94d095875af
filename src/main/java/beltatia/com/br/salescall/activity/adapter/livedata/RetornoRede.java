/*
 * Declares an empty class with no fields or methods.
 */
package beltatia.com.br.salescall.activity.adapter.livedata;

public class RetornoRede {
}
