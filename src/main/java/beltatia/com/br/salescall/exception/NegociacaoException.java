/*
 * Checked exception with a message and optional cause, plus a NotFoundException subtype that
 * callers can catch alone or as this type.
 */
package beltatia.com.br.salescall.exception;

public class NegociacaoException extends Exception {
    public NegociacaoException(String message) {
        super(message);
    }

    public NegociacaoException(String message, Throwable cause) {
        super(message, cause);
    }

    public static class NotFoundException extends NegociacaoException {
        public NotFoundException(String message) {
            super(message);
        }
    }
}
