/*
 * Checked exception carrying a message and, optionally, the cause it wraps.
 */
package beltatia.com.br.salescall.exception;

public class MediaException extends Exception {
    public MediaException(String message) {
        super(message);
    }

    public MediaException(String message, Throwable cause) {
        super(message, cause);
    }
}
