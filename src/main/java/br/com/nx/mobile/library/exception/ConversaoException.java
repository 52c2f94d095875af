/*
 * Checked exception that carries a message and, optionally, the cause that triggered it.
 */
package br.com.nx.mobile.library.exception;

public class ConversaoException extends Exception {

    public ConversaoException(String mensagem) {
        super(mensagem);
    }

    public ConversaoException(String mensagem, Throwable fonte) {
        super(mensagem, fonte);
    }

}
