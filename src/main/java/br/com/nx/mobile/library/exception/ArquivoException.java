/*
 * Checked exception hierarchy made of a base type and three nested static subtypes, each with a
 * message-only constructor and a message-plus-cause constructor. Callers can catch the base type
 * to handle all three cases, or catch a single subtype to handle one.
 */
package br.com.nx.mobile.library.exception;

public class ArquivoException extends Exception {

    public ArquivoException(String mensagem) {
        super(mensagem);
    }

    public ArquivoException(String mensagem, Throwable fonte) {
        super(mensagem, fonte);
    }

    /**
     * Static nesting lets these be created without an enclosing instance and still be caught as
     * ArquivoException.
     */
    public static class SerializacaoException extends ArquivoException {
        public SerializacaoException(String mensagem) {
            super(mensagem);
        }
        public SerializacaoException(String mensagem, Throwable fonte) {
            super(mensagem, fonte);
        }
    }

    public static class NaoEncontradoException extends ArquivoException {
        public NaoEncontradoException(String mensagem) {
            super(mensagem);
        }

        public NaoEncontradoException(String mensagem, Throwable fonte) {
            super(mensagem, fonte);
        }
    }

    public static class CriacaoArquivoException extends ArquivoException {
        public CriacaoArquivoException(String mensagem) {
            super(mensagem);
        }

        public CriacaoArquivoException(String mensagem, Throwable fonte) {
            super(mensagem, fonte);
        }
    }

}
