/*
 * Password-change reply that carries only the base code, message and extras.
 */
package beltatia.com.br.salescall.modelo.retorno;

public class MobileRetornoAlterarSenha extends MobileRetorno {
}
