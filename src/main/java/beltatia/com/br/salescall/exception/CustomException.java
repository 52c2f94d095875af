/*
 * General checked exception carrying a message and, optionally, the underlying cause.
 */
package beltatia.com.br.salescall.exception;

public class CustomException extends Exception {
    public CustomException(String message) {
        super(message);
    }

    public CustomException(String message, Throwable cause) {
        super(message, cause);
    }
}
