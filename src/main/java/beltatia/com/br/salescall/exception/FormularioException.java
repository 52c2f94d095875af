/*
 * Checked exception with a message and optional cause, plus a NotFoundException subtype that
 * callers can catch alone or as this type.
 */
package beltatia.com.br.salescall.exception;

public class FormularioException extends Exception {
    public FormularioException(String message) {
        super(message);
    }

    public FormularioException(String message, Throwable cause) {
        super(message, cause);
    }

    public static class NotFoundException extends FormularioException {
        public NotFoundException(String message) {
            super(message);
        }
    }
}
