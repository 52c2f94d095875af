/*
 * Forgot-password reply with no fields beyond the base code, message and extras.
 */
package beltatia.com.br.salescall.modelo.retorno;

public class MobileRetornoEsqueciMinhaSenha extends MobileRetorno {
}
