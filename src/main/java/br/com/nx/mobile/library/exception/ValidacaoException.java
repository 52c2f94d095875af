/*
 * Checked exception with a message and an optional cause, which callers must declare or catch.
 */
package br.com.nx.mobile.library.exception;

public class ValidacaoException extends Exception {

    public ValidacaoException(String mensagem) {
        super(mensagem);
    }

    public ValidacaoException(String mensagem, Throwable fonte) {
        super(mensagem, fonte);
    }

}
