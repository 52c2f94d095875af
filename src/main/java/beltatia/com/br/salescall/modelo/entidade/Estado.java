/*
 * Declares an empty Estado class with no fields or behaviour.
 */
package beltatia.com.br.salescall.modelo.entidade;

public class Estado {

}
